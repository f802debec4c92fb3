/*
 * Callback told which string was selected, or which one was cancelled.
 */
package com.lanlalin.blockymods.interfaces;

public interface StringEventListener {
    void onSelected(String genderStr);

    void onCancelled(String genderStr);
}
