/*
 * Supplies the observable body for loadRandomName: on subscribe it asks the repository to emit one
 * generated string, running on whatever thread subscribeOn picked.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.Observable;
import rx.Subscriber;

final class RandomNameOnSubscribe implements Observable.OnSubscribe<String> {
    private final ChestRepository repository;

    private RandomNameOnSubscribe(ChestRepository repository) {
        this.repository = repository;
    }

    public static Observable.OnSubscribe<String> create(ChestRepository repository) {
        return new RandomNameOnSubscribe(repository);
    }

    @Override
    public void call(Subscriber subscriber) {
        repository.emitRandomName(subscriber);
    }
}
