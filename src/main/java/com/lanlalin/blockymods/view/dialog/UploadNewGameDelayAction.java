/*
 * Runnable that calls showUnzipError on an UploadNewGameDialog with a position fixed when it is
 * created.
 */
package com.lanlalin.blockymods.view.dialog;

final class UploadNewGameDelayAction implements Runnable {
    private final UploadNewGameDialog dialog;
    private final int position;

    private UploadNewGameDelayAction(UploadNewGameDialog dialog, int position) {
        this.dialog = dialog;
        // The position is fixed at creation, so the run reports the value given to create even if
        // it runs later.
        this.position = position;
    }

    public static Runnable create(UploadNewGameDialog dialog, int position) {
        return new UploadNewGameDelayAction(dialog, position);
    }

    @Override
    public void run() {
        dialog.showUnzipError(position);
    }
}
