/*
 * Binds a share-reward row to a ShareItemViewModel, loading the reward entity's picture into the
 * icon and showing its count as text. Bit 1 means the model was set or notified property 0, bit 2
 * means it notified property 304 and bit 4 means invalidateAll. Any of these recomputes both views
 * together.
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

import com.lanlalin.blockymods.entity.ShareRewardEntity;
import com.lanlalin.blockymods.view.fragment.share.ShareItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ShareItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final ImageView iconImage;
    private final TextView countText;
    private ShareItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ShareItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 1);
        // Three tagged views: root, icon and count text, in that order.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) objArr[1];
        this.iconImage.setTag(null);
        this.countText = (TextView) objArr[2];
        this.countText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 191 is accepted.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (191 != i) {
            z = false;
        } else {
            setViewModel((ShareItemViewModel) obj);
        }
        return z;
    }

    /**
     * Registering the model in slot 0 routes its change notifications to onChangeViewModel, which
     * sets bit 1 or 2 and triggers a rebind.
     */
    public void setViewModel(ShareItemViewModel shareItemViewModel) {
        updateRegistration(0, shareItemViewModel);
        this.viewModel = shareItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModel((ShareItemViewModel) obj, i2);
        }
        return false;
    }

    /**
     * Ids other than 0 and 304 are ignored and return false, so no rebind happens for them.
     */
    private boolean onChangeViewModel(ShareItemViewModel shareItemViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 304) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        String countString;
        String picUrl;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareItemViewModel shareItemViewModel = this.viewModel;
        // All three bits share one mask, so any change reloads the image and rewrites the count.
        if ((j & 7) != 0) {
            ShareRewardEntity entity = shareItemViewModel != null ? shareItemViewModel.getEntity() : null;
            long count;
            if (entity != null) {
                picUrl = entity.getPicUrl();
                count = entity.getCount();
            } else {
                count = 0;
                picUrl = null;
            }
            // A null model or entity gives count 0, shown as "0"; a count of 5 becomes "5".
            countString = String.valueOf(count);
        } else {
            countString = null;
            picUrl = null;
        }
        if ((j & 7) != 0) {
            // Both resource arguments are 0 here, where the other row bindings pass the default
            // head image.
            ImageViewBindingAdapters.loadImage(this.iconImage, picUrl, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.countText, countString);
        }
    }

    /**
     * Throws when the root view does not carry this row layout's tag, naming the tag it found.
     */
    public static ShareItemBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/item_share_0".equals(view.getTag())) {
            return new ShareItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
