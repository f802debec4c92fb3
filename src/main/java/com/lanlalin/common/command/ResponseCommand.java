package com.lanlalin.common.command;

import rx.functions.Func1;

/**
 * A command whose action answers the view, such as a touch listener that tells whether it
 * consumed the event.
 */
public class ResponseCommand<T, R> {
    private Func1<T, R> function;

    public ResponseCommand(Func1<T, R> function) {
        this.function = function;
    }

    public R execute(T parameter) {
        return function.call(parameter);
    }
}
