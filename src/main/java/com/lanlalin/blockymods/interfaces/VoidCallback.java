/*
 * Callback with a single no-argument execute method that returns nothing.
 */
package com.lanlalin.blockymods.interfaces;

public interface VoidCallback{
    void execute();
}
