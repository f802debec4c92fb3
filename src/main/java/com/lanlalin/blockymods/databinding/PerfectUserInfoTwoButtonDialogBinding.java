/*
 * Gives typed access to the views of the two-button user-info dialog layout, which has no
 * variables and no bound expressions. setVariable rejects every id, onFieldChange reports no
 * change, and executeBindings only clears the dirty flag. The constructor pulls seven views out of
 * the inflated tree by the slot numbers in sViewsWithIds and requests one bind pass. After that
 * pass, hasPendingBindings returns false until invalidateAll is called again.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;

public class PerfectUserInfoTwoButtonDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 6 hold the views found by id and slot 0 is the root, so mapBindings is asked for
    // 7 slots.
    sViewsWithIds.put(R.id.tvDetails, 1);
    sViewsWithIds.put(R.id.tvDetails2, 2);
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.llButton, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
    sViewsWithIds.put(R.id.btnSure, 6);
  }
  // views
  @NonNull
  public final android.widget.Button cancelButton;
  @NonNull
  public final android.widget.Button sureButton;
  @NonNull
  public final android.widget.LinearLayout buttonLayout;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView detailsText;
  @NonNull
  public final android.widget.TextView secondDetailsText;
  @NonNull
  public final View divider;
  /**
   * Only bit 0x1 is ever set, by invalidateAll, and the constructor's call replaces the starting
   * -1 with it.
   */
  private long mDirtyFlags = -1L;

  public PerfectUserInfoTwoButtonDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.cancelButton = (android.widget.Button) bindings[5];
    this.sureButton = (android.widget.Button) bindings[6];
    this.buttonLayout = (android.widget.LinearLayout) bindings[4];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the six id-only views keep theirs.
    this.rootLayout.setTag(null);
    this.detailsText = (android.widget.TextView) bindings[1];
    this.secondDetailsText = (android.widget.TextView) bindings[2];
    // The divider is typed as a plain View, so only View members are reachable through this field.
    this.divider = (android.view.View) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // This layout declares no variable ids, so every call returns false and nothing is stored.
    boolean variableSet = false;
      return variableSet;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static PerfectUserInfoTwoButtonDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views inflated from another layout, or with a null tag, fail the check and throw.
        if (!"layout/dialog_perfect_user_info_two_button_0".equals(view.getTag()))
        {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PerfectUserInfoTwoButtonDialogBinding(bindingComponent, view);
    }

}
