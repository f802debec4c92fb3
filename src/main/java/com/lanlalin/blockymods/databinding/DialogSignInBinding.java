/*
 * Binds the sign-in dialog to an AdsDialogViewModel. The left side shows iconRes and content, the
 * right side rewardCount and confirmText, tvSubtitle shows title, and showCancel and showConfirm
 * set enabled states. setViewModel observes the model as local field 4, and each executeBindings
 * registers seven of its ObservableFields as local fields 0 to 3 and 5 to 7. A change to any of
 * these sets its own dirty bit through onFieldChange, and executeBindings re-applies only the
 * sections whose masks meet the snapshotted bits.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.dialog.adsreward.AdsDialogViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogSignInBinding extends ViewDataBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Only rlLeft and rlRight are found by id, in slots 10 and 11, and they are exposed unbound.
   * Slots 0 to 9 are the bound views, whose tags the constructor clears.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  @NonNull private final LinearLayout llRoot;
  @NonNull private final ImageView ivLeftIcon;
  @NonNull private final TextView tvLeftTitle;
  @NonNull private final Button btnAction;
  @NonNull private final ImageView ivRightIcon;
  @NonNull private final TextView tvRightTitle;
  @NonNull private final LinearLayout llRight;
  @NonNull private final ImageView ivCheck;
  @NonNull private final TextView tvSubtitle;
  @NonNull private final TextView tvDescription;
  @NonNull public final RelativeLayout rlLeft;
  @NonNull public final RelativeLayout rlRight;
  @Nullable private AdsDialogViewModel viewModel;
  // dirty bits 0x1..0x80 follow the local field ids, 0x100 requests a full rebind
  private long dirtyFlags = -1L;

  public DialogSignInBinding(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 8 observed fields: the model itself plus seven of its ObservableFields, one per local id
    // handled in onFieldChange.
    super(bindingComponent, view, 8  );
    final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
    this.llRoot = (LinearLayout) os[0]  ;
    this.llRoot.setTag(null);
    this.ivLeftIcon = (ImageView) os[1]  ;
    this.ivLeftIcon.setTag(null);
    this.tvLeftTitle = (TextView) os[2]  ;
    this.tvLeftTitle.setTag(null);
    this.btnAction = (Button) os[3]  ;
    this.btnAction.setTag(null);
    this.ivRightIcon = (ImageView) os[4]  ;
    this.ivRightIcon.setTag(null);
    this.tvRightTitle = (TextView) os[5]  ;
    this.tvRightTitle.setTag(null);
    this.llRight = (LinearLayout) os[6]  ;
    this.llRight.setTag(null);
    this.ivCheck = (ImageView) os[7]  ;
    this.ivCheck.setTag(null);
    this.tvSubtitle = (TextView) os[8]  ;
    this.tvSubtitle.setTag(null);
    this.tvDescription = (TextView) os[9]  ;
    this.tvDescription.setTag(null);
    this.rlLeft = (RelativeLayout) os[10]  ;
    this.rlRight = (RelativeLayout) os[11];
    this.setRootTag(view);
    // Runs the full-rebind path before any model is set, so every bound view starts from the
    // null-model values described at invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is the full-rebind bit, and every section mask in executeBindings contains it. With
      // no model, the icons come from DisplayResourceUtils with an input of 0 and the button text
      // from getSignInText(false). The other texts are null, the commands null and the enabled
      // states false.
      dirtyFlags = 256;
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
      // 198 is the view-model variable id; any other id returns false.
      case 198 :
        setViewModel((AdsDialogViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AdsDialogViewModel viewModel) {
    // Registering first moves the listener from any previous model to this one, or removes it for
    // null. Property changes on the model then arrive as local field 4.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x10 appears in every section mask, so a new model makes executeBindings re-read,
      // re-register and re-apply everything.
      dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(198);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Per the registrations in executeBindings, local id 0 holds rewardCount, 1 showCancel, 2
    // title, 3 confirmText, 4 the model, 5 content, 6 iconRes and 7 showConfirm. Each handler sets
    // bit 1 << id.
    switch (localFieldId) {
      case 0 :
        return onIconIdChanged((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onContentChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onViewModelChanged((AdsDialogViewModel) object, fieldId);
      case 5 :
        return onDescriptionChanged((ObservableField<String>) object, fieldId);
      case 6 :
        return onImageIdChanged((ObservableField<Integer>) object, fieldId);
      case 7 :
        return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
    }
    // Ids outside 0 to 7 report no change, so no rebind is scheduled.
    return false;
  }
  private boolean onIconIdChanged(ObservableField<Integer> iconId, int fieldId) {
    // Only field id 0 counts as a change. Any other id returns false, leaving the bits and the
    // views as they are; the other single-bit handlers below follow the same rule.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableField<Boolean> showCancel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onContentChanged(ObservableField<String> content, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onViewModelChanged(AdsDialogViewModel viewModel, int fieldId) {
    // A property change on the model sets the same bit as setViewModel. Because the handler does
    // not look at which property changed, every field is re-read and re-registered.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x10;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onDescriptionChanged(ObservableField<String> description, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x20;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onImageIdChanged(ObservableField<Integer> rewardCount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x40;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onCheckedChanged(ObservableField<Boolean> checked, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x80;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the bits together means a change that lands mid-pass sets new bits and
      // causes another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each local keeps its default unless its own section's read block runs.
    int iconIdJavaLangObjectNullInteger = 0;
    int rewardCountJavaLangObjectNullInteger = 0;
    Drawable signInItemIconTitleInt = null;
    Drawable getSignInItemIconIconId = null;
    String getSignInTextEnabled = null;
    Integer rewardCount1 = null;
    Integer iconId = null;
    String titleGetVar1 = null;
    String confirmTextGetVar = null;
    String descriptionGetVar1 = null;
    boolean showCancelGetEnabl = false;
    boolean showConfirmGetCh = false;
    ObservableField<Integer> rewardCount = null;
    ObservableField<Integer> iconIdIconTitl = null;
    ObservableField<Boolean> showCancel = null;
    ObservableField<Boolean> checkedDescri = null;
    ObservableField<String> titleEnabledTitl = null;
    ObservableField<String> confirmText1 = null;
    ObservableField<String> descriptionDescr = null;
    ReplyCommand confirmCommandConfi = null;
    ReplyCommand closeCommandRightCommand = null;
    ReplyCommand cancelCommandSho = null;
    AdsDialogViewModel viewModel = this.viewModel;

    // 0x1ff is the union of all nine bits, so the read block runs when any bit is set.
    if ((dirtyFlags & 0x1ffL) != 0) {
        // Each section mask is its own field bit plus 0x10 and 0x100. Example: a rewardCount
        // change sets 0x1, so dirtyFlags is 0x1. 0x1 & 0x111 is nonzero, but ANDing with each of
        // the other section masks gives 0, so only ivRightIcon is refreshed.
        if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rewardCount
                    rewardCount = viewModel.rewardCount;
                }
                // Called even when the field is null, so a new model's field replaces the old
                // listener and a missing field drops it.
                updateRegistration(0, rewardCount);

                // read viewModel.rewardCount.get()
                rewardCount1 = rewardCount != null ? rewardCount.get() : null;
                // safeUnbox turns a null Integer into 0, so a missing model or value still yields
                // an icon lookup for 0.
                rewardCountJavaLangObjectNullInteger = DynamicUtil.safeUnbox(rewardCount1);
                getSignInItemIconIconId = DisplayResourceUtils.getSignInItemIcon(rewardCountJavaLangObjectNullInteger);
        }
        // Commands are not observed. Only a new model or a full rebind re-reads them.
        if ((dirtyFlags & 0x110L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    confirmCommandConfi = viewModel.confirmCommand;
                    // read viewModel.closeCommand
                    closeCommandRightCommand = viewModel.closeCommand;
                    // read viewModel.cancelCommand
                    cancelCommandSho = viewModel.cancelCommand;
                }
        }
        if ((dirtyFlags & 0x112L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showCancel
                    showCancel = viewModel.showCancel;
                }
                updateRegistration(1, showCancel);

                // read viewModel.showCancel.get()
                showCancelGetEnabl = DynamicUtil.safeUnbox(showCancel != null ? showCancel.get() : null);
        }
        if ((dirtyFlags & 0x114L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    titleEnabledTitl = viewModel.title;
                }
                updateRegistration(2, titleEnabledTitl);

                // read viewModel.title.get()
                titleGetVar1 = titleEnabledTitl != null ? titleEnabledTitl.get() : null;
        }
        if ((dirtyFlags & 0x118L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmText
                    confirmText1 = viewModel.confirmText;
                }
                updateRegistration(3, confirmText1);

                // read viewModel.confirmText.get()
                confirmTextGetVar = confirmText1 != null ? confirmText1.get() : null;
        }
        if ((dirtyFlags & 0x130L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    descriptionDescr = viewModel.content;
                }
                updateRegistration(5, descriptionDescr);

                // read viewModel.content.get()
                descriptionGetVar1 = descriptionDescr != null ? descriptionDescr.get() : null;
        }
        if ((dirtyFlags & 0x150L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconRes
                    iconIdIconTitl = viewModel.iconRes;
                }
                updateRegistration(6, iconIdIconTitl);

                // read viewModel.iconRes.get()
                iconId = iconIdIconTitl != null ? iconIdIconTitl.get() : null;
                iconIdJavaLangObjectNullInteger = DynamicUtil.safeUnbox(iconId);
                // Same lookup as for the right-hand icon, but fed by iconRes, and the result is
                // shown in ivLeftIcon.
                signInItemIconTitleInt = DisplayResourceUtils.getSignInItemIcon(iconIdJavaLangObjectNullInteger);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showConfirm
                    checkedDescri = viewModel.showConfirm;
                }
                updateRegistration(7, checkedDescri);

                // read viewModel.showConfirm.get()
                showConfirmGetCh = DynamicUtil.safeUnbox(checkedDescri != null ? checkedDescri.get() : null);
                // The button label comes from getSignInText applied to showConfirm, and the same
                // boolean enables the button.
                getSignInTextEnabled = DisplayResourceUtils.getSignInText(showConfirmGetCh);
        }
    }
    // The apply blocks use the same masks as the read blocks, so a local still holding its default
    // is never written to a view.
    if ((dirtyFlags & 0x150L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.ivLeftIcon, signInItemIconTitleInt);
    }
    if ((dirtyFlags & 0x130L) != 0) {
        TextViewBindingAdapter.setText(this.tvLeftTitle, descriptionGetVar1);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        this.btnAction.setEnabled(showConfirmGetCh);
        TextViewBindingAdapter.setText(this.btnAction, getSignInTextEnabled);
    }
    if ((dirtyFlags & 0x110L) != 0) {
        ViewBindingAdapters.clickCommand(this.btnAction, confirmCommandConfi, false);
        // llRight runs closeCommand and tvDescription runs cancelCommand; the confirm button runs
        // confirmCommand.
        ViewBindingAdapters.clickCommand(this.llRight, closeCommandRightCommand, false);
        ViewBindingAdapters.clickCommand(this.tvDescription, cancelCommandSho, false);
    }
    if ((dirtyFlags & 0x111L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.ivRightIcon, getSignInItemIconIconId);
    }
    if ((dirtyFlags & 0x118L) != 0) {
        TextViewBindingAdapter.setText(this.tvRightTitle, confirmTextGetVar);
    }
    if ((dirtyFlags & 0x112L) != 0) {
        // showCancel drives the enabled state of both llRight and ivCheck together.
        this.llRight.setEnabled(showCancelGetEnabl);
        this.ivCheck.setEnabled(showCancelGetEnabl);
    }
    if ((dirtyFlags & 0x114L) != 0) {
        TextViewBindingAdapter.setText(this.tvSubtitle, titleGetVar1);
    }
  }
  @NonNull
  public static DialogSignInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws unless the root view carries this layout's tag.
    if (!"layout/dialog_sign_in_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogSignInBinding(bindingComponent, view);
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlLeft, 10);
    sViewsWithIds.put(R.id.rlRight, 11);
  }
}
