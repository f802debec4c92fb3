/*
 * Relays RadioGroup selection changes to DressRadioGroup.onTabChecked with the group and the id of
 * the newly checked view. The private constructor leaves the static create factory as the way to
 * obtain one.
 */
package com.lanlalin.blockymods.view.widget;

import android.widget.RadioGroup;

final class DressCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final DressRadioGroup dressRadioGroup;

    private DressCheckedListener(DressRadioGroup dressRadioGroup) {
        this.dressRadioGroup = dressRadioGroup;
    }

    public static RadioGroup.OnCheckedChangeListener create(DressRadioGroup dressRadioGroup) {
        return new DressCheckedListener(dressRadioGroup);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.dressRadioGroup.onTabChecked(group, checkedId);
    }
}
