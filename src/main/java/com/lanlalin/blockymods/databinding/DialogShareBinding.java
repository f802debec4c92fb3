/*
 * Gives the share dialog's caller typed references to its root and four child views, with nothing
 * bound. executeBindings only clears the dirty bit, setVariable accepts no variable, and no field
 * is observed. Click handling for the ivGoogle, ivTwitter and ivFacebook images and the tvCancel
 * text has to be attached through the public fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class DialogShareBinding extends ViewDataBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 1 to 4 are found by id. Only the root in slot 0 has a binding tag, which the constructor
   * clears.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  @NonNull public final ImageView ivFacebook;
  @NonNull public final ImageView ivGoogle;
  @NonNull public final ImageView ivTwitter;
  @NonNull private final LinearLayout rootLayout;
  @NonNull public final TextView tvCancel;
  private long dirtyFlags = -1L;

  public DialogShareBinding(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View view) {
    super(bindingComponent, view, 0  );
    final Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
    this.ivFacebook = (ImageView) os[3]  ;
    this.ivGoogle = (ImageView) os[1]  ;
    this.ivTwitter = (ImageView) os[2]  ;
    this.rootLayout = (LinearLayout) os[0]  ;
    this.rootLayout.setTag(null);
    this.tvCancel = (TextView) os[4]  ;
    this.setRootTag(view);
    // Sets the single dirty bit, so hasPendingBindings stays true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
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
    // The layout declares no variables, so every id is rejected.
    return false;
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
    // Only clears the bit; there is nothing to write to any view.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
  @NonNull
  public static DialogShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for any view that does not carry this layout's tag.
    if (!"layout/dialog_share_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogShareBinding(bindingComponent, view);
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivGoogle, 1);
    sViewsWithIds.put(R.id.ivTwitter, 2);
    sViewsWithIds.put(R.id.ivFacebook, 3);
    sViewsWithIds.put(R.id.tvCancel, 4);
  }
}
