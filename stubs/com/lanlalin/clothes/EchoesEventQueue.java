package com.lanlalin.clothes;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in (the dress preview's engine is not rebuilt): the view's queue of engine events,
 * which ViewUpdateTask runs. runQueued runs and drops every event queued so far, in order.
 */
final class EchoesEventQueue {
    private final List<Runnable> events = new ArrayList<>();

    synchronized void add(Runnable event) {
        events.add(event);
    }

    void runQueued() {
        List<Runnable> now;
        synchronized (this) {
            now = new ArrayList<>(events);
            events.clear();
        }
        for (Runnable event : now) {
            event.run();
        }
    }
}
