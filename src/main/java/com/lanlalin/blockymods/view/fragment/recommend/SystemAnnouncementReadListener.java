/*
 * Listener for a one-button NoticeDialog. The field, context and announcement are fixed when
 * create builds it; the constructor is private, so create is the only way to make one. A click
 * passes all three, unchanged, to RecommendDataLoader.markSystemAnnouncementRead.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.SystemAnnouncementInfo;
import com.lanlalin.blockymods.view.dialog.NoticeDialog;

final class SystemAnnouncementReadListener implements NoticeDialog.OneButtonDialogListener {

    private final ObservableField field;

    private final Context context;

    private final SystemAnnouncementInfo info;

    private SystemAnnouncementReadListener(ObservableField field, Context context, SystemAnnouncementInfo info) {
        this.field = field;
        this.context = context;
        this.info = info;
    }

    public static NoticeDialog.OneButtonDialogListener create(ObservableField field, Context context, SystemAnnouncementInfo info) {
        return new SystemAnnouncementReadListener(field, context, info);
    }

    @Override
    public void onClick() {
        // The call uses the values captured at creation, not whatever the dialog's state is at
        // click time.
        RecommendDataLoader.markSystemAnnouncementRead(this.field, this.context, this.info);
    }
}
