package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * View model of the tribal level description page (TribalLevelDescriptionFragment); the page is static, nothing is bound.
 */
public class TribalLevelDescriptionViewModel extends ViewModel {
}
