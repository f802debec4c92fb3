/*
 * Binds the choose-type dialog layout to a ChooseTypeDialog view model. The constructor pulls six
 * views out of the inflated tree, and setViewModel stores the model and schedules a rebind.
 * executeBindings then puts the model's list model into a two-column grid recycler view and wires
 * its dismiss command to clicks on both the root layout and the confirm text. mDirtyFlags is
 * guarded by the instance lock: bit 0x1 marks a new view model and 0x2 a full invalidation, and
 * executeBindings reads and clears it in one locked step. Nothing inside the model is registered
 * as observable, so a change within it only shows after setViewModel or invalidateAll is called
 * again.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.choosetype.ChooseTypeDialog;
import com.lanlalin.blockymods.view.dialog.choosetype.TypeListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;

public class PartyChooseTypeDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views known only by id take slots 3 to 5 of the array from mapBindings; the root sits at 0
    // and the two bound views at 1 and 2.
    sViewsWithIds.put(R.id.constraintLayout, 3);
    sViewsWithIds.put(R.id.textView, 4);
    sViewsWithIds.put(R.id.textView3, 5);
  }
  // views
  @NonNull
  public final android.support.constraint.ConstraintLayout constraintLayout;
  @NonNull
  public final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView titleText;
  @Nullable
  private ChooseTypeDialog mViewModel;
  @NonNull
  public final android.widget.TextView confirmText;
  @NonNull
  public final android.widget.TextView subtitleText;
  /**
   * All bits start set; the invalidateAll call in the constructor narrows this to 0x2 before any
   * bind pass runs.
   */
  private long mDirtyFlags = -1L;

  public PartyChooseTypeDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The slot indexes read below must match the ones put in sViewsWithIds for the id-only views,
    // and the array is sized for six slots.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[3];
    this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[2];
    // The tag is cleared on bound views after lookup; the views known only by id keep theirs.
    this.recyclerView.setTag(null);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[4];
    this.confirmText = (android.widget.TextView) bindings[1];
    this.confirmText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[5];
    // setRootTag links the root view back to this binding, and invalidateAll queues the first pass
    // so the views get filled with no further call.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough for a full refresh because it lies inside the 0x3 mask that
        // executeBindings tests, so even a null model gets pushed to the views.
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
      // This is the only variable id accepted; any other id leaves the binding untouched and
      // returns false so the caller can tell it was not consumed.
      case 152 :
        setViewModel((ChooseTypeDialog) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ChooseTypeDialog ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the model as changed; notifyPropertyChanged tells listeners on this binding,
      // and requestRebind schedules executeBindings rather than running it now.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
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
      // Because the copy and the clear happen under one lock, a setViewModel that arrives during
      // this pass sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TypeListModel viewModelListModel = null;
    ReplyCommand viewModelDismissCommand = null;
    ChooseTypeDialog viewModel = mViewModel;

    // Mask 0x3 covers the model bit and the full-invalidate bit; with a null model both values
    // stay null and are still passed to the adapters.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listModel
                    viewModelListModel = viewModel.listModel;
                    // read viewModel.dismissCommand
                    viewModelDismissCommand = viewModel.dismissCommand;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // No item layout and no item-click command are given; LayoutManagers.grid(2) lays the list
        // out in two columns, and the trailing false and 0 are fixed arguments.
        DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (IListLayout)null, viewModelListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(2), false, (ReplyCommand)null, false, 0);
        // The same dismiss command serves the root layout and the confirm text, so a click on
        // either reaches one handler.
        ViewBindingAdapters.clickCommand(this.rootLayout, viewModelDismissCommand, false);
        ViewBindingAdapters.clickCommand(this.confirmText, viewModelDismissCommand, false);
    }
  }

  @NonNull
  public static PartyChooseTypeDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views inflated from any other layout fail this check and throw; a null tag fails too,
        // because equals is called on the literal.
        if (!"layout/dialog_party_choose_type_0".equals(view.getTag()))
        {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartyChooseTypeDialogBinding(bindingComponent, view);
    }

}
