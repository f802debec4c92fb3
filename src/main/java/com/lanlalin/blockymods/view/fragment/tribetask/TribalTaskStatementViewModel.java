package com.lanlalin.blockymods.view.fragment.tribetask;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * View model of the tribe task statement page (TribalTaskStatementFragment); the page is static, nothing is bound.
 */
public class TribalTaskStatementViewModel extends ViewModel {
}
