/*
 * Binds one banner item row to a BannerItemViewModel and shows the banner picture's description
 * text and image. setViewModel records the model, listens for its changes and sets bit 1. The
 * model's own notices set bit 1 for field id 0 or bit 2 for field id 304, and invalidateAll resets
 * the mask to 4. executeBindings takes and clears the mask under the lock, then on any of those
 * bits re-reads bannerPic and writes both views.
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

import com.lanlalin.blockymods.view.fragment.gamedetailintroduce.BannerItemViewModel;
import com.lanlalin.blockymods.view.widget.MixtureTextView;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.BannerPic;

public class GameDetailIntroduceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MixtureTextView describeText;
    @NonNull
    private final ImageView picImage;
    @Nullable
    private BannerItemViewModel viewModel;
    private long dirtyFlags = -1L;

    public GameDetailIntroduceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, is kept for the view model; the three views are found by
        // binding tag only, since viewsWithIds is null.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.describeText = (MixtureTextView) bindings[1];
        this.describeText.setTag(null);
        this.picImage = (ImageView) bindings[2];
        this.picImage.setTag(null);
        this.setRootTag(root);
        // Queues a first pass that writes null text and a null image url until a view model is
        // set.
        invalidateAll();
    }

    /**
     * Field ids 0 and 304 both mark the row dirty and return true; any other id returns false and
     * causes no rebind.
     */
    private boolean onViewModelChanged(BannerItemViewModel viewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                result = true;
                break;
            case 304:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 4 and drops any other bits; that bit alone passes the
            // mask 7 checks in executeBindings.
            dirtyFlags = 4;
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
    public boolean setVariable(int i, @Nullable Object o) {
        boolean result = true;
        switch (i) {
            case 97:
                setViewModel((BannerItemViewModel) o);
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setViewModel(@Nullable BannerItemViewModel viewModel) {
        // Moves the slot 0 listener to the new model, so the old model stops triggering rebinds of
        // this row.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((BannerItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the mask inside one lock means a notice that arrives during the
            // view writes sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String describeTextTextValue = null;
        String picImagePicUrlValue = null;
        BannerPic viewModelBannerPic = null;
        BannerItemViewModel viewModel = this.viewModel;

        // All three bits share one mask, so any change re-reads the whole chain; a null model or a
        // null bannerPic leaves both the text and the url null.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                // read viewModel.bannerPic
                viewModelBannerPic = viewModel.getBannerPic();
            }

            if (viewModelBannerPic != null) {
                // read viewModel.bannerPic.describe
                describeTextTextValue = viewModelBannerPic.getDescribe();
                // read viewModel.bannerPic.picUrl
                picImagePicUrlValue = viewModelBannerPic.getPicUrl();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // MixtureTextView gets its text directly rather than through a binding adapter, and
            // loadImage is passed 0 for both resource arguments.
            this.describeText.setText(describeTextTextValue);
            ImageViewBindingAdapters.loadImage(this.picImage, picImagePicUrlValue, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
    }

    @NonNull
    public static GameDetailIntroduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Rejects with a RuntimeException any view whose tag is not this row's layout tag.
        if (!"layout/item_game_detail_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailIntroduceBinding(bindingComponent, view);
    }
}
