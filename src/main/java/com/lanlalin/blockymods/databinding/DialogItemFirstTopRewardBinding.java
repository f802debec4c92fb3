/*
 * Binds one reward row, an image and a name, to a FirstTopUpItemViewModel. The view model itself
 * is registered as an observable in slot 0. A whole-object change or a change to its topUpItem
 * property therefore sets a dirty bit and requests a rebind. executeBindings treats every bit
 * alike: any dirty state rereads both the picture URL and the name from the current topUpItem and
 * writes them to the views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.entity.FirstTopUpList;
import com.lanlalin.blockymods.view.dialog.firsttopup.FirstTopUpItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogItemFirstTopRewardBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout llRoot;
    public final android.widget.ImageView ivPicture;
    public final android.widget.TextView tvName;
    // variables
    private FirstTopUpItemViewModel viewModel;

    public DialogItemFirstTopRewardBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model itself.
        super(bindingComponent, root, 1);
        // Three views: root at slot 0, image at 1, name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.ivPicture = (android.widget.ImageView) bindings[1];
        this.ivPicture.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x4 set; with no model yet it binds a null URL and a null
        // name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // This is the only variable id accepted; any other id returns false.
            case 87 :
                setViewModel((FirstTopUpItemViewModel) variable);
                variableSet = true;
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FirstTopUpItemViewModel ViewModel) {
        // Moves slot 0's listener to the new model before storing it, so property changes on that
        // model come through onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((FirstTopUpItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed (0x1); id 304 is the property the mapping below
     * ties to topUpItem (0x2). Any other property id returns false and schedules nothing.
     */
    private boolean onViewModelChanged(FirstTopUpItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 304: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTopUpItemPicUrl = null;
        java.lang.String viewModelTopUpItemName = null;
        FirstTopUpItemViewModel viewModel = this.viewModel;
        FirstTopUpList viewModelTopUpItem = null;

        // All three bits share mask 0x7, so a change to topUpItem alone still rereads the whole
        // item.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topUpItem
                        viewModelTopUpItem = viewModel.getTopUpItem();
                    }


                    // A null model or item leaves both strings null, and those nulls are still
                    // passed to the views below rather than skipped.
                    if (viewModelTopUpItem != null) {
                        // read viewModel.topUpItem.picUrl
                        viewModelTopUpItemPicUrl = viewModelTopUpItem.getPicUrl();
                        // read viewModel.topUpItem.name
                        viewModelTopUpItemName = viewModelTopUpItem.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the URL varies per row; the numeric and boolean arguments are fixed for every
            // call.
            ImageViewBindingAdapters.loadImage(this.ivPicture, viewModelTopUpItemPicUrl, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.tvName, viewModelTopUpItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.topUpItem
        flag 2 (0x4L): null
    flag mapping end*/

    public static DialogItemFirstTopRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // data binding error msg
        if (!"layout/dialog_item_first_top_reward_0".equals(view.getTag())) {
            // Thrown when the root does not carry this layout's tag, before any view is mapped.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogItemFirstTopRewardBinding(bindingComponent, view);
    }


}
