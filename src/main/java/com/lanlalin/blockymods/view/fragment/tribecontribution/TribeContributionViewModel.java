package com.lanlalin.blockymods.view.fragment.tribecontribution;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * View model of the donation instructions page (TribalDonationInstructionsFragment); the page is static, nothing is bound.
 */
public class TribeContributionViewModel extends ViewModel {
}
