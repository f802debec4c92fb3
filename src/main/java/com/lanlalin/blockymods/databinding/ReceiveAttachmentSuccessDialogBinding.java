/*
 * Binds the attachment-success dialog layout to a ReceiveAttachmentSuccessViewModel and shows its
 * attachment list in a three-column grid. The view model itself is registered as an observable in
 * local slot 0. setViewModel registers it and sets bit 0x1, and a later whole-object change on it
 * reaches onViewModelChanged, which sets the same bit. executeBindings snapshots and clears
 * mDirtyFlags under the lock. When bit 0x1 or the full-invalidate bit 0x2 is set, it reads the
 * attachment list model and the recommend-game list layout from the model and passes both to the
 * recycler view adapter.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.ReceiveAttachmentSuccessDialog;
import com.lanlalin.blockymods.view.fragment.inboxdetail.AttachmentListModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ReceiveAttachmentSuccessDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title and confirm button are found by id alone in slots 2 and 3; the attachment list in
    // slot 1 and the root in slot 0 are bound views.
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.btnSure, 3);
  }
  // views
  @NonNull
  public final android.widget.Button sureButton;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView attachmentList;
  @Nullable
  private ReceiveAttachmentSuccessDialog.ReceiveAttachmentSuccessViewModel mViewModel;
  @NonNull
  public final android.widget.TextView titleText;
  /**
   * Bits: 0x1 means the view model was set or changed, and 0x2 means full invalidate; the starting
   * -1 is replaced by 0x2 in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ReceiveAttachmentSuccessDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A local field count of 1 reserves slot 0 for the view model registration made in
    // setViewModel.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.sureButton = (android.widget.Button) bindings[3];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.attachmentList = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
    this.attachmentList.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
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
      case 168 :
        setViewModel((ReceiveAttachmentSuccessDialog.ReceiveAttachmentSuccessViewModel) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ReceiveAttachmentSuccessDialog.ReceiveAttachmentSuccessViewModel ViewModel) {
    // Slot 0 is pointed at the new model, so its own change notifications come back through
    // onFieldChange as localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged reports the new value to listeners on this binding, and requestRebind
    // schedules executeBindings instead of running it now.
    notifyPropertyChanged(168);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, so any other localFieldId returns false.
        return onViewModelChanged((ReceiveAttachmentSuccessDialog.ReceiveAttachmentSuccessViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(ReceiveAttachmentSuccessDialog.ReceiveAttachmentSuccessViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Only BR._all counts: a change notified for one specific property id returns false and
      // leaves the flags unchanged.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under one lock keeps a model change that lands during this pass from
    // being lost, because it sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AttachmentListModel viewModelAttachmentListModel = null;
    RecommendGameListLayout viewModelRecommendGameListLayout = null;
    ReceiveAttachmentSuccessDialog.ReceiveAttachmentSuccessViewModel viewModel = mViewModel;

    // Mask 0x3 is a new or changed model (0x1) plus full invalidate (0x2); with a null model both
    // values stay null and are still passed to the adapter.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.attachmentListModel
                    viewModelAttachmentListModel = viewModel.attachmentListModel;
                    // read viewModel.recommendGameListLayout
                    viewModelRecommendGameListLayout = viewModel.recommendGameListLayout;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Unlike the choose-type dialog, an item layout is given here (recommendGameListLayout),
        // and LayoutManagers.grid(3) gives three columns; no item-click command is attached.
        DataRecyclerViewBindingAdapters.setDataRecyclerView(this.attachmentList, viewModelRecommendGameListLayout, viewModelAttachmentListModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, (ReplyCommand)null, false, 0);
    }
  }

  @NonNull
  public static ReceiveAttachmentSuccessDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not equal this layout's name, including a null tag, makes bind
        // throw.
        if (!"layout/dialog_receive_attachment_success_0".equals(view.getTag()))
        {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiveAttachmentSuccessDialogBinding(bindingComponent, view);
    }

}
