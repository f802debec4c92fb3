/*
 * Adapts an RxJava Action1 to CareerPentagonView. Each value it receives is cast to String and
 * passed to addGameAttribute, together with the Map captured when create was called.
 */
package com.lanlalin.blockymods.view.widget;

import java.util.Map;

import rx.functions.Action1;

final class CareerAttributeAction implements Action1 {
    private final CareerPentagonView careerPentagonView;
    private final Map map;

    private CareerAttributeAction(CareerPentagonView careerPentagonView, Map map) {
        this.careerPentagonView = careerPentagonView;
        this.map = map;
    }

    public static Action1 create(CareerPentagonView careerPentagonView, Map map) {
        return new CareerAttributeAction(careerPentagonView, map);
    }

    @Override
    public void call(Object x) {
        // The cast requires the source to emit Strings; any other type throws a ClassCastException
        // here.
        this.careerPentagonView.addGameAttribute(this.map, (String) x);
    }
}
