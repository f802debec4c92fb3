/*
 * Connects one tribe-ranking list row to a TribeRankItemViewModel: the rank, name and experience
 * texts, the head image and the head image's click handler all come from the view model and its
 * TribeRank. Setting the view model, or a change notice from it, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and pushes values into the
 * five cached views. Bit 0x1 marks a new or wholly changed view model, 0x2 a change to its field
 * id 304, and 0x4 a full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemTribeRankPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private TribeRankItemViewModel viewModel;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView rankText;
    private final ImageView headImage;
    private final TextView nameText;
    private final TextView experienceText;

    public ItemTribeRankPageBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one listener slot; slot 0 is used for the view model in setViewModel and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the layout's 5 views in index order 0 to 4, and the casts below rely on that
        // order. Clearing each tag removes the binding marker once the view is cached.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        this.headImage = (ImageView) bindings[2];
        this.headImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.experienceText = (TextView) bindings[4];
        this.experienceText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, since no view model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 alone passes both the 0x7
                // and the 0x5 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from a view model notice that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns false for any other id so the caller can tell this layout has no such
            // variable; a value of another type under id 230 makes the cast throw
            // ClassCastException.
            switch (variableId) {
                // binding variable id of the view model
                case 230 :
                    setViewModel((TribeRankItemViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setViewModel(TribeRankItemViewModel ViewModel) {
        // Moves slot 0's listener onto the new view model, so its change notices reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((TribeRankItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(TribeRankItemViewModel viewModel, int fieldId) {
        // Field id 0 marks the whole object as changed (bit 0x1) and field id 304 sets bit 0x2.
        // Any other id returns false and schedules nothing.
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
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRank = null;
        String viewModelHeadPic = null;
        TribeRankItemViewModel viewModel = this.viewModel;
        ReplyCommand viewModelClickCommand = null;
        String viewModelExperience = null;
        TribeRank viewModelTribeRank = null;
        String viewModelName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, or a null TribeRank, every value stays null, so the
                // texts are cleared and the image adapter gets a null address.
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                    // read viewModel.tribeRank
                    viewModelTribeRank = viewModel.getTribeRank();
                }


                if (viewModelTribeRank != null) {
                    // read viewModel.tribeRank.rank
                    viewModelRank = viewModelTribeRank.getRank();
                    // read viewModel.tribeRank.headPic
                    viewModelHeadPic = viewModelTribeRank.getHeadPic();
                    // read viewModel.tribeRank.experience
                    viewModelExperience = viewModelTribeRank.getExperience();
                    // read viewModel.tribeRank.name
                    viewModelName = viewModelTribeRank.getName();
                }
        }
        // For example, a field-304 change alone gives flags 0x2. That passes this 0x7 test but
        // fails the 0x5 test below, so the texts and image refresh while the click command stays
        // as bound.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.rankText, viewModelRank);
            // Passes the default head mipmap in both drawable-id positions, plus fixed false, 0.0f
            // and null for the adapter's remaining options.
            ImageViewBindingAdapters.loadImage(this.headImage, viewModelHeadPic, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand)null);
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            TextViewBindingAdapter.setText(this.experienceText, viewModelExperience);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The click command is rebound only for a new view model (0x1) or a full invalidation
            // (0x4).
            ViewBindingAdapters.clickCommand(this.headImage, viewModelClickCommand, false);
        }
    }
    public static ItemTribeRankPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's marker, so a binding is never built over
        // another layout's views; a null tag fails this check too.
        if (!"layout/item_tribe_rank_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeRankPageBinding(bindingComponent, view);
    }
}
