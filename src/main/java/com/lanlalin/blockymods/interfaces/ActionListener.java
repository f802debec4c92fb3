/*
 * Single-method callback invoked as onTrigger, taking and returning nothing.
 */
package com.lanlalin.blockymods.interfaces;

public interface ActionListener {
    void onTrigger();
}
