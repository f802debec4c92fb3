/*
 * Lazily creates one shared holder for an observable team id that starts as an empty string.
 */
package com.lanlalin.imchat.center;

import android.databinding.ObservableField;

public class PartyCenter {

    private static PartyCenter instance = null;

    public ObservableField<String> teamId = new ObservableField<>("");

    /**
     * Creates the instance on the first call and returns that same one afterwards, without
     * locking.
     */
    public static PartyCenter newInstance() {
        if (instance == null) {
            instance = new PartyCenter();
        }
        return instance;
    }
}
