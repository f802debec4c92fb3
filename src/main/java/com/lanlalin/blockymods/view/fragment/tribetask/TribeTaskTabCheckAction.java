/*
 * Adapts TribeTaskViewModel.onTabChecked to an RxJava Action1 for tabCheckCommand. Each call casts
 * the raw argument to CheckedDataWrapper, so an argument of any other type throws
 * ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class TribeTaskTabCheckAction implements Action1 {
  private final TribeTaskViewModel viewModel;

  private TribeTaskTabCheckAction(TribeTaskViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(TribeTaskViewModel viewModel) {
    return new TribeTaskTabCheckAction(viewModel);
  }

  @Override
  public void call(Object object) {
    viewModel.onTabChecked((RadioGroupBindingAdapters.CheckedDataWrapper) object);
  }
}
