package com.lanlalin.blockymods.interfaces;

/**
 * A dialog's button callback with no arguments: the dialog calls onClick when its action button is
 * pressed.
 */
public interface OnViewClickListener {
    void onClick();
}
