/*
 * Binds the settings dialog to a SettingDialog view model by wiring four of its commands as click
 * handlers: closeCommand on tvCancel, aboutCommand on ivIcon, securityCommand on tvFirst and
 * switchCommand on tvSecond. Nothing is observed. The handlers are refreshed only when
 * setViewModel sets bit 1 or invalidateAll sets bit 2, after which executeBindings reads all four
 * commands together. constraintLayout17 and tvTitle are exposed to the caller but never bound.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.setting.SettingDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogSettingBinding extends ViewDataBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Only constraintLayout17 and tvTitle are located by id, in slots 5 and 6. The root and the four
   * clickable views in slots 0 to 4 are bound views whose tags the constructor clears.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  @NonNull public final ConstraintLayout constraintLayout17;
  @NonNull private final ConstraintLayout rootLayout;
  @NonNull private final TextView tvCancel;
  @NonNull private final ImageView ivIcon;
  @NonNull public final TextView tvFirst;
  @NonNull public final TextView tvSecond;
  @NonNull public final TextView tvTitle;
  @Nullable private SettingDialog viewModel;
  private long dirtyFlags = -1L;

  public DialogSettingBinding(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 0 observed fields: the view model is held as a plain reference, and none of its members are
    // registered.
    super(bindingComponent, view, 0  );
    final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
    this.constraintLayout17 = (ConstraintLayout) os[5];
    this.rootLayout = (ConstraintLayout) os[0]  ;
    this.rootLayout.setTag(null);
    this.tvCancel = (TextView) os[3]  ;
    this.tvCancel.setTag(null);
    this.ivIcon = (ImageView) os[4]  ;
    this.ivIcon.setTag(null);
    this.tvFirst = (TextView) os[1]  ;
    this.tvFirst.setTag(null);
    this.tvSecond = (TextView) os[2]  ;
    this.tvSecond.setTag(null);
    this.tvTitle = (TextView) os[6]  ;
    this.setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the full-rebind bit, matched by mask 3 in executeBindings.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // 189 is the view-model variable id; any other id returns false.
      case 189 :
        setViewModel((SettingDialog) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model is held, not observed. Replacing a command field on the same model has no effect
   * until setViewModel or invalidateAll runs again.
   */
  public void setViewModel(@Nullable SettingDialog viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // The local copy is taken and the field cleared under one lock, so a setter call during the
    // pass re-marks the binding for another pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ReplyCommand aboutCommand = null;
    ReplyCommand securityCommand = null;
    ReplyCommand switchCommand = null;
    ReplyCommand closeCommand = null;
    SettingDialog viewModel = this.viewModel;

    // Mask 3 covers both bits. Example: setViewModel sets bit 1, so dirtyFlags is 1, 1 & 3 is 1,
    // and all four handlers are rebound. With a null model, all four commands stay null and are
    // passed as null to the adapters.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.aboutCommand
          aboutCommand = viewModel.aboutCommand;
          // read viewModel.securityCommand
          securityCommand = viewModel.securityCommand;
          // read viewModel.switchCommand
          switchCommand = viewModel.switchCommand;
          // read viewModel.closeCommand
          closeCommand = viewModel.closeCommand;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.clickCommand(this.tvCancel, closeCommand, false);
        ViewBindingAdapters.clickCommand(this.ivIcon, aboutCommand, false);
        ViewBindingAdapters.clickCommand(this.tvFirst, securityCommand, false);
        ViewBindingAdapters.clickCommand(this.tvSecond, switchCommand, false);
    }
  }
  @NonNull
  public static DialogSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws unless the view carries this layout's tag.
    if (!"layout/dialog_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogSettingBinding(bindingComponent, view);
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout17, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
  }
}
