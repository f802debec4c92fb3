/*
 * Binds one payment-mode row to a PayModeViewModel. The icon loads the image at the url of the
 * model's PmInfo, the text shows that PmInfo's name, and tapping the whole row runs the model's
 * click command. Two objects are observed: the model in slot 0 and its current PmInfo in slot 1.
 * The PmInfo is re-registered on each pass, so the listener follows whichever PmInfo the model
 * returns. In mDirtyFlags, 0x1 means a new or wholly changed model, 0x2 a model change under id
 * 304 or a whole PmInfo change, 0x4 a PmInfo change under id 346, 0x8 one under id 312, and 0x10 a
 * full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.PmInfo;
import com.lanlalin.blockymods.view.fragment.pay.PayModeViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemPayModeViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivArrow, 3);
    }
    // views
    public final ImageView ivArrow;
    public final ImageView mboundView1;
    private final RelativeLayout mboundView0;
    public final TextView mboundView2;
    // variables
    private PayModeViewModel viewModel;

    public ItemPayModeViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Four slots: indices 0 to 2 hold bound views and 3 holds the arrow. The super call
        // reserves two observed slots, for the model and its PmInfo.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[3];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask in executeBindings (0x1f, 0x11, 0x17 and 0x1b), so a full
            // invalidation rebinds the image, the name and the click command.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 160 is accepted; other ids return false.
        if (160 == variableId) {
            setViewModel((PayModeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PayModeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index chooses both the handler and the cast: slot 0 is the model, slot 1 its
        // PmInfo.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PayModeViewModel) object, fieldId);
            case 1:
                return onChangePmInfo((PmInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PayModeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 304: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePmInfo(PmInfo PmInfo, int fieldId) {
        // Id 0 marks 0x2, which both the image mask 0x17 and the name mask 0x1b include. Id 346
        // marks 0x4, which only 0x17 includes, and 312 marks 0x8, which only 0x1b includes.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 346: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 312: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock lets notifications that land mid-pass queue another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelClickCommand = null;
        java.lang.String pmInfoUrl = null;
        PmInfo viewModelPmInfo = null;
        java.lang.String pmInfoName = null;
        PayModeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                // read viewModel.clickCommand
                if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    viewModelClickCommand = viewModel.clickCommand;
                }

                    // PmInfo is fetched on every pass with any bit set, so slot 1 is re-registered
                    // even when only the click command needs rebinding.
                    if (viewModel != null) {
                        // read viewModel.pmInfo
                        viewModelPmInfo = viewModel.getPmInfo();
                    }
                updateRegistration(1, viewModelPmInfo);


                    // Example: a 346 change leaves the flags at 0x4. 0x4 & 0x17 is nonzero but 0x4
                    // & 0x1b is 0, so only the url is read and the image reloaded. A 312 change
                    // (0x8) updates only the name.
                    if ((dirtyFlags & 0x17L) != 0 && viewModelPmInfo != null) {
                        // read viewModel.pmInfo.url
                        pmInfoUrl = viewModelPmInfo.getUrl();
                    }
                    if ((dirtyFlags & 0x1bL) != 0 && viewModelPmInfo != null) {
                        // read viewModel.pmInfo.name
                        pmInfoName = viewModelPmInfo.getName();
                    }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Zero is passed in both resource arguments of loadImage; a null model or PmInfo
            // passes a null url.
            ImageViewBindingAdapters.loadImage(this.mboundView1, pmInfoUrl, 0, 0, false, false, false, false, 0f, (ReplyCommand) null);
        }
        // Only bits 0x1 or 0x10 reattach the row's click command; PmInfo changes never do.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.clickCommand(this.mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, pmInfoName);
        }
    }

    public static ItemPayModeViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or names another layout, throwing with the tag
        // shown.
        if (!"layout/item_pay_mode_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayModeViewBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
