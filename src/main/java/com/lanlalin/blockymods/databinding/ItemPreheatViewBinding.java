/*
 * Binds one preheat list item to a PreheatViewModel: the banner's describe text goes into a
 * MixtureTextView and its picUrl into an ImageView. The constructor finds three views under the
 * root and calls invalidateAll, so the first executeBindings pass fills everything. setViewModel
 * and observed property changes set bits in dirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits in one step and pushes the current values into
 * the views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.blockymods.view.fragment.preheat.PreheatViewModel;
import com.lanlalin.blockymods.view.widget.MixtureTextView;

public class ItemPreheatViewBinding extends ViewDataBinding {
    /**
     * Null here means the layout has no included layouts and no views reached only by id, so
     * mapBindings finds all three views through their layout markers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final MixtureTextView textDescribe;
    @NonNull
    private final ImageView imagePic;
    private PreheatViewModel viewModel;
    /**
     * Bit 0x1 means the view model was replaced or reported all properties changed, 0x2 means it
     * reported property 304, and 0x4 means a full invalidate. The field starts at -1 (every bit
     * set), so a binding counts as pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public ItemPreheatViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot (local field 0), which setViewModel later fills
        // with the view model.
        super(bindingComponent, root, 1);
        // The 3 is how many views to collect; indices 0, 1 and 2 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textDescribe = (MixtureTextView) bindings[1];
        this.textDescribe.setTag(null);
        this.imagePic = (ImageView) bindings[2];
        this.imagePic.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views are cleared or filled even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 0x4. That bit
            // falls inside the 0x7 mask in executeBindings, so the whole item is refreshed.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 163 is accepted. Any other id returns false and changes nothing. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (163 == variableId) {
            setViewModel((PreheatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PreheatViewModel viewModel) {
        // Registers the new model in slot 0, so its change notifications reach onFieldChange with
        // localFieldId 0. This must run before the field is replaced, so listening moves from the
        // old model to the new one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and slot 0 is the only one
        // used.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PreheatViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PreheatViewModel ViewModel, int fieldId) {
        // A fieldId of 0 means every property changed. Besides that, only property 304 marks the
        // binding dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock means a change reported during this
        // pass stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelBannerPicPicUrl = null;
        java.lang.String viewModelBannerPicDescribe = null;
        BannerPic viewModelBannerPic = null;
        PreheatViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any kind of change rereads both the text and the URL.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.bannerPic
                viewModelBannerPic = viewModel.getBannerPic();
            }


            // With no view model or no banner, both values stay null, so the text and image are
            // cleared rather than left showing the previous item.
            if (viewModelBannerPic != null) {
                // read viewModel.bannerPic.picUrl
                viewModelBannerPicPicUrl = viewModelBannerPic.getPicUrl();
                // read viewModel.bannerPic.describe
                viewModelBannerPicDescribe = viewModelBannerPic.getDescribe();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textDescribe.setText(viewModelBannerPicDescribe);
            // Only the URL varies. The other arguments are fixed zero, false and null values.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.imagePic, viewModelBannerPicPicUrl, 0, 0, false, false, false, false, 0f, (com.lanlalin.common.command.ReplyCommand) null);
        }
    }

    @NonNull
    public static ItemPreheatViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared from the literal's side, so a view with a null tag also fails here
        // with a RuntimeException instead of a NullPointerException.
        if (!"layout/item_preheat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPreheatViewBinding(bindingComponent, view);
    }

}
