/*
 * Holds one TribeDonationHistory entry for a row of the donation history list, which reads it
 * through getHistory.
 */
package com.lanlalin.blockymods.view.fragment.tribecontribution;

import android.content.Context;

import com.lanlalin.blockymods.entity.TribeDonationHistory;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * Row model for one entry of the tribe's donation history.
 */
public class TribeContributionItemViewModel extends ListItemViewModel<TribeDonationHistory> {

    public TribeContributionItemViewModel(Context context, TribeDonationHistory history) {
        super(context, history);
    }

    /**
     * Returns the entry given at construction, as the base class holds it.
     */
    public TribeDonationHistory getHistory() {
        return item;
    }
}
