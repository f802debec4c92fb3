package com.lanlalin.common.command;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A command a view model hands to its binding: a click, a refresh or a change runs the wrapped
 * action. An Action0 runs without a value; an Action1 receives the value the view passes, and a
 * command holding only an Action0 runs it for a value too.
 */
public class ReplyCommand<T> {
    private Action0 execute0;
    private Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute1 = execute;
    }

    public void execute() {
        if (execute0 != null) {
            execute0.call();
        }
    }

    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else {
            execute();
        }
    }
}
