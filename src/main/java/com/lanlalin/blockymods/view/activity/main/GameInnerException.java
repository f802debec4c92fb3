/*
 * Message-only checked exception that skips stack capture, so creating it stays cheap.
 */
package com.lanlalin.blockymods.view.activity.main;

class GameInnerException extends Exception {

    public GameInnerException(String msg) {
        super(msg);
    }

    @Override
    public Throwable fillInStackTrace() {
        return this;
    }
}
