/*
 * RxJava 1 action that feeds each HttpException it receives into a captured PublishSubject, so
 * that subject's subscribers see errors as ordinary onNext values.
 */
package com.lanlalin.blockymods.view.activity.main;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class ErrorSubjectAction implements Action1 {

    private final PublishSubject subject;

    private ErrorSubjectAction(PublishSubject subject) {
        this.subject = subject;
    }

    public static Action1 create(PublishSubject subject) {
        return new ErrorSubjectAction(subject);
    }

    @Override
    public void call(Object value) {
        // A value of any other type throws ClassCastException, and the subject then gets nothing.
        this.subject.onNext(((HttpException) value));
    }
}
