package com.lanlalin.blockymods.view.activity.tribeshop;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * View model of the tribal currency description page (TribalCurrencyDescriptionFragment); the page is static, nothing is bound.
 */
public class TribalCurrencyViewModel extends ViewModel {
}
