/*
 * Empty model that exists only so the banner binding has a ViewModel to hold.
 */
package com.lanlalin.blockymods.view.fragment.banner;

import com.lanlalin.common.base.viewmodel.ViewModel;

public class BannerViewModel extends ViewModel {
}
