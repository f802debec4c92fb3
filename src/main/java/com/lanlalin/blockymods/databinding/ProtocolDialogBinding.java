/*
 * Exposes typed references to the views of the protocol dialog layout without binding any data.
 * The constructor maps four slots, with the root at 0 and the title, details text and confirm
 * button at 1 to 3, and then requests one bind pass. setVariable rejects every id, and
 * executeBindings only clears mDirtyFlags under the instance lock.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;

public class ProtocolDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The three id-only views take slots 1 to 3, after the root at slot 0, which is why
    // mapBindings is asked for four slots.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvDetails, 2);
    sViewsWithIds.put(R.id.btnSure, 3);
  }
  // views
  @NonNull
  public final android.widget.Button sureButton;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView detailsText;
  /**
   * All bits start set; the invalidateAll call in the constructor replaces them with 0x1, the only
   * bit this class uses.
   */
  private long mDirtyFlags = -1L;

  public ProtocolDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.sureButton = (android.widget.Button) bindings[3];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the views found by id keep theirs.
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.detailsText = (android.widget.TextView) bindings[2];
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
    // No variable ids exist for this layout, so any id returns false and nothing is stored.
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
    // After the clear, hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ProtocolDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views from another layout, or with a null tag, are rejected with a RuntimeException.
        if (!"layout/dialog_protocol_0".equals(view.getTag()))
        {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProtocolDialogBinding(bindingComponent, view);
    }

}
