/*
 * Adapts TribeTaskViewModel.selectTab to an RxJava Action1 for tabSelectCommand. The argument is
 * cast to Integer and unboxed, so a null argument fails.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import rx.functions.Action1;

final class TribeTaskTabSelectAction implements Action1 {
  private final TribeTaskViewModel viewModel;

  private TribeTaskTabSelectAction(TribeTaskViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(TribeTaskViewModel viewModel) {
    return new TribeTaskTabSelectAction(viewModel);
  }

  @Override
  public void call(Object object) {
    viewModel.selectTab((Integer) object);
  }
}
