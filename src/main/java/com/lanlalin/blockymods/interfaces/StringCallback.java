/*
 * Callback that receives a single String result through onResult.
 */
package com.lanlalin.blockymods.interfaces;

public interface StringCallback {
    void onResult(String result);
}
