/*
 * Binds a VIP detail screen's type icon, type text, level text, pay button and image to a
 * VipDetailViewModel. setViewModel, whole-object changes on the model, and changes to its imageUrl
 * field set bits in mDirtyFlags. executeBindings clears those bits and refreshes only the views
 * whose inputs changed: the privilege-derived views and the button command on a new model or full
 * rebind, and the image for any bit. The model's privilege and payCommand fields have no
 * listeners, so new values in them appear only after the model signals a whole change or is set
 * again.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.Privilege;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.vipdetail.VipDetailViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentVipDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final Button actionButton;
    private final ImageView imageView;
    private final TextView levelText;
    // One bit per observed field; 4 requests a full rebind.
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final ImageView typeIcon;
    private final TextView typeText;
    private VipDetailViewModel viewModel;

    public FragmentVipDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: local id 0 for imageUrl and local id 1 for the model.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeIcon = (ImageView) bindings[1];
        this.typeIcon.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.levelText = (TextView) bindings[3];
        this.levelText.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is contained in both masks tested in executeBindings (6 and 7), so it alone
            // refreshes every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 251 is the view-model variable id; any other id returns false.
            case 251:
                setViewModel((VipDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(VipDetailViewModel viewModel) {
        // Moves the listener at local id 1 from the old model to the new one before bit 2 is
        // marked.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField) object, fieldId);
            case 1:
                return onViewModelChanged((VipDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
        // Local id 0 is the imageUrl field. A whole-field change sets bit 1, which satisfies mask
        // 7 but not mask 6, so only the image is reloaded.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelChanged(VipDetailViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyCommand replyCommand = null;
        String type = null;
        String level = null;
        String textType = null;
        VipDetailViewModel viewModel = this.viewModel;
        Drawable drawableVipTypeIcon;
        String textVipTypeText;
        String imageUrl;
        // 7 is 4|2|1, meaning any change. Inside, 6 is 4|2 (full rebind or new model) and is
        // required for the privilege values; a change of imageUrl alone (flags 1) skips them.
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) != 0) {
                Privilege privilege;
                if (viewModel != null) {
                    privilege = viewModel.privilege;
                    replyCommand = viewModel.payCommand;
                } else {
                    privilege = null;
                }
                // With no privilege, type, level and textType stay null, and the display helpers
                // receive null.
                if (privilege != null) {
                    type = privilege.getType();
                    level = privilege.getLevel();
                    textType = privilege.getTextType();
                }
                drawableVipTypeIcon = DisplayResourceUtils.getVipIcon(type);
                textVipTypeText = DisplayResourceUtils.getVipString(textType);
            } else {
                replyCommand = null;
                drawableVipTypeIcon = null;
                textVipTypeText = null;
            }
            ObservableField<String> obsImageUrl;
            if (viewModel != null) {
                obsImageUrl = viewModel.imageUrl;
            } else {
                obsImageUrl = null;
            }
            // The listener is registered on every pass that has any bit set, so after a new model
            // (flags 2) the listener moves to that model's imageUrl field.
            updateRegistration(0, obsImageUrl);
            if (obsImageUrl != null) {
                imageUrl = obsImageUrl.get();
            } else {
                imageUrl = null;
            }
        } else {
            level = null;
            replyCommand = null;
            drawableVipTypeIcon = null;
            imageUrl = null;
            textVipTypeText = null;
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.typeText, textVipTypeText);
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, drawableVipTypeIcon);
            TextViewBindingAdapter.setText(this.levelText, level);
            ViewBindingAdapters.clickCommand(this.actionButton, replyCommand, false);
        }
        // Runs for any set bit, so a change of imageUrl alone (flags 1) reloads only the image;
        // the other arguments are fixed constants.
        if ((7 & dirtyFlags) != 0) {
            ImageViewBindingAdapters.loadImage(this.imageView, imageUrl, 0, 0, false, false, false, false, 0.0f, null);
        }
    }

    /**
     * Accepts only a view tagged with this layout's marker. Any other tag, including null, throws
     * a RuntimeException that names the tag.
     */
    public static FragmentVipDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_vip_detail_0".equals(view.getTag())) {
            return new FragmentVipDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
