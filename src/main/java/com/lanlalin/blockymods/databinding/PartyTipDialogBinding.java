/*
 * Holds typed references to the views of the party tip dialog layout, and no view content is bound
 * from data. setVariable accepts a PartyTipDialog and setViewModel stores it, while
 * executeBindings writes nothing to the views and only clears mDirtyFlags. That flag word is set
 * to 0x2 by invalidateAll and is read and cleared under the instance lock.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.PartyTipDialog;
import com.lanlalin.common.widget.StrokeTextView;

public class PartyTipDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Every view except the root is found by id alone, in slots 1 to 5; the root is slot 0, so six
    // slots are mapped.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivCancel, 2);
    sViewsWithIds.put(R.id.llBtn, 3);
    sViewsWithIds.put(R.id.btnCancel, 4);
    sViewsWithIds.put(R.id.btnConfirm, 5);
  }
  // views
  @NonNull
  public final android.widget.Button cancelButton;
  @NonNull
  public final android.widget.Button confirmButton;
  @NonNull
  public final android.widget.ImageView closeIcon;
  @NonNull
  public final android.widget.LinearLayout buttonLayout;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @Nullable
  private PartyTipDialog mViewModel;
  @NonNull
  public final StrokeTextView titleText;
  /**
   * All bits start set; the invalidateAll call in the constructor replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public PartyTipDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A local field count of 0 means nothing is registered for change callbacks, which is why
    // onFieldChange has no cases.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.cancelButton = (android.widget.Button) bindings[4];
    this.confirmButton = (android.widget.Button) bindings[5];
    this.closeIcon = (android.widget.ImageView) bindings[2];
    this.buttonLayout = (android.widget.LinearLayout) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Only the root's tag is cleared; the views known only by id keep theirs.
    this.rootLayout.setTag(null);
    this.titleText = (StrokeTextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      // This is the only id accepted; setVariable returns true only here, after the model has been
      // stored.
      case 159 :
        setViewModel((PartyTipDialog) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PartyTipDialog ViewModel) {
    // Only the reference is stored: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // After the clear, hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PartyTipDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views inflated from any other layout, or carrying a null tag, fail the check and throw.
        if (!"layout/dialog_party_tip_0".equals(view.getTag()))
        {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartyTipDialogBinding(bindingComponent, view);
    }

}
