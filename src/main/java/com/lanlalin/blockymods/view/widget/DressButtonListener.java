/*
 * Routes a CompoundButton's checked-state changes to DressRadioGroup.onFullScreenChecked, passing
 * both the button that changed and its new state. Because the constructor is private, create is
 * the way to build one.
 */
package com.lanlalin.blockymods.view.widget;

import android.widget.CompoundButton;

final class DressButtonListener implements CompoundButton.OnCheckedChangeListener {
    private final DressRadioGroup dressRadioGroup;

    private DressButtonListener(DressRadioGroup dressRadioGroup) {
        this.dressRadioGroup = dressRadioGroup;
    }

    public static CompoundButton.OnCheckedChangeListener create(DressRadioGroup dressRadioGroup) {
        return new DressButtonListener(dressRadioGroup);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.dressRadioGroup.onFullScreenChecked(buttonView, isChecked);
    }
}
