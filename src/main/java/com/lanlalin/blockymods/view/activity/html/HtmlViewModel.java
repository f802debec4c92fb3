/*
 * Empty view model bound to the HTML screen's layout; it holds no state.
 */
package com.lanlalin.blockymods.view.activity.html;

import com.lanlalin.common.base.viewmodel.ViewModel;

public class HtmlViewModel extends ViewModel {

}
