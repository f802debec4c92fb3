/*
 * Adapts a TribeTaskItemViewModel to an RxJava Action0 so a ReplyCommand can run it; each call
 * forwards to the held view model's onItemClick.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import rx.functions.Action0;

final class TribeTaskItemClickAction implements Action0 {
  private final TribeTaskItemViewModel viewModel;

  private TribeTaskItemClickAction(TribeTaskItemViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action0 create(TribeTaskItemViewModel viewModel) {
    return new TribeTaskItemClickAction(viewModel);
  }

  @Override
  public void call() {
    viewModel.onItemClick();
  }
}
