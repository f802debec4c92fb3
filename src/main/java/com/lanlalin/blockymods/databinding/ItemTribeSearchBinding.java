/*
 * Connects one tribe-search result row to a TribeSearchItemViewModel: the head image and name come
 * from the view model's TribeRecommendation, the whole row opens details through
 * viewDetailCommand, and the join button runs joinCommand. View model assignment and its change
 * notices set bits in mDirtyFlags and request a rebind, and executeBindings consumes those bits to
 * update the four cached views. Bit 0x1 means a new or wholly changed view model, 0x2 a change to
 * its field id 304, and 0x4 a full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemTribeSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private TribeSearchItemViewModel viewModel;
    /**
     * Every bit is set at first, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final ImageView headImage;
    private final TextView nameText;
    private final Button joinButton;

    public ItemTribeSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves a single listener slot, slot 0, which tracks the view model.
        super(bindingComponent, root, 1);
        // Gathers the layout's 4 views by index; the casts depend on the root being index 0 and
        // the button index 3. Each view's binding tag is cleared once it is cached.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.joinButton = (Button) bindings[3];
        this.joinButton.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the row is filled before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x5 and the 0x7 masks, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 233 is accepted; other ids return false. A value of a different type under
            // id 233 throws ClassCastException at the cast.
            switch (variableId) {
                // binding variable id of the view model
                case 233 :
                    setViewModel((TribeSearchItemViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(TribeSearchItemViewModel ViewModel) {
        // Rebinds listener slot 0 to the new view model so its property notices call
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((TribeSearchItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(TribeSearchItemViewModel viewModel, int fieldId) {
        // Field id 0 sets 0x1 and field id 304 sets 0x2; unknown ids return false without
        // scheduling a rebind.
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
            // Snapshot and reset under the lock: notices arriving mid-pass set new bits instead of
            // being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRecommendationHeadPic = null;
        String viewModelRecommendationName = null;
        ReplyCommand viewModelViewDetailCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelJoinCommand = null;
        TribeRecommendation viewModelRecommendation = null;
        TribeSearchItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves both commands and the recommendation null, so the click
                // handlers get null commands, the name is cleared and the image adapter gets a
                // null address.
                if (viewModel != null) {
                    // read viewModel.viewDetailCommand
                    viewModelViewDetailCommand = viewModel.viewDetailCommand;
                    // read viewModel.joinCommand
                    viewModelJoinCommand = viewModel.joinCommand;
                    // read viewModel.recommendation
                    viewModelRecommendation = viewModel.getRecommendation();
                }


                if (viewModelRecommendation != null) {
                    // read viewModel.recommendation.headPic
                    viewModelRecommendationHeadPic = viewModelRecommendation.getHeadPic();
                    // read viewModel.recommendation.name
                    viewModelRecommendationName = viewModelRecommendation.getName();
                }
        }
        // The commands are rebound only for a new view model or a full pass. A field-304 notice
        // alone (flags 0x2) fails this 0x5 test but passes the 0x7 test below, refreshing only the
        // image and name.
        if ((dirtyFlags & 0x5L) != 0) {

            // The whole row and the join button get separate commands, so a tap on the button is
            // handled by joinCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, viewModelViewDetailCommand, false);
            ViewBindingAdapters.clickCommand(this.joinButton, viewModelJoinCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The default tribe head mipmap fills both drawable-id arguments; the other options
            // are fixed at false, 0.0f and null.
            ImageViewBindingAdapters.loadImage(this.headImage, viewModelRecommendationHeadPic, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand)null);
            TextViewBindingAdapter.setText(this.nameText, viewModelRecommendationName);
        }
    }
    public static ItemTribeSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose tag is not this layout's marker, including a null tag, instead of
        // binding the wrong view tree.
        if (!"layout/item_tribe_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeSearchBinding(bindingComponent, view);
    }
}
