/*
 * Binds one game row to a GameItemViewModel: cover image, title, online and praise counts, joined
 * type names, a click command on the root, and an image whose visibility and animation follow an
 * observable flag. Every change path (setViewModel, the view model's property callbacks, the
 * flag's callbacks) only ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the view groups whose masks they hit. Bits: 0x1
 * new view model, 0x2 flag changed, 0x4 game property changed, 0x8 full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemGameViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.lanlalin.blockymods.view.widget.AutoSizeView autoSizeView;
    private final ImageView coverImage;
    private final TextView onlineNumberText;
    private final TextView titleText;
    private final TextView praiseNumberText;
    private final TextView typesText;
    private final ImageView animImage;
    private GameItemViewModel viewModel;
    /**
     * Pending change bits. The value -1 lasts only until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemGameViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots used with updateRegistration: slot 0 holds the
        // view model and slot 1 holds the flag field read from it.
        super(bindingComponent, root, 2);
        // mapBindings returns the 7 tagged views of the inflated tree by index. Each cast below
        // depends on the index its view was tagged with, so array position, not field order,
        // decides which view is which.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.autoSizeView = (com.lanlalin.blockymods.view.widget.AutoSizeView) bindings[0];
        this.autoSizeView.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.onlineNumberText = (TextView) bindings[2];
        this.onlineNumberText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.praiseNumberText = (TextView) bindings[4];
        this.praiseNumberText.setTag(null);
        this.typesText = (TextView) bindings[5];
        this.typesText.setTag(null);
        this.animImage = (ImageView) bindings[6];
        this.animImage.setTag(null);
        // setRootTag lets the root view find this binding again. invalidateAll then marks
        // everything dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 lies inside every mask in executeBindings (0xd,
            // 0xb, 0x9), so the next pass rebuilds all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any change
            // callback until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 167 is the id of the view model variable
        if (167 == variableId) {
            setViewModel((GameItemViewModel) variable);
        } else {
            // Any other id is refused with false, so the caller can tell this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GameItemViewModel ViewModel) {
        // Moves slot 0 to the new view model so its property callbacks reach
        // onViewModelFieldChange. Bit 0x1 then hits all three masks, because every bound value is
        // read through the view model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((GameItemViewModel) object, fieldId);
            case 1:
                return onStartAnimChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(GameItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like a new view model: bit 0x1 refreshes every view.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 304:
                // invalidates the bindings that read the game
                synchronized (this) {
                    // Only the game mask 0xd contains 0x4. A 304 update therefore rewrites the
                    // image and texts but leaves the click command and the flag views alone.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onStartAnimChange(ObservableField<Boolean> ViewModelStartAnim, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only mask 0xb contains 0x2, so a flag change touches nothing but animImage.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // sets fresh bits and schedules another pass instead of being wiped at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGameGetGameTitle = null;
        java.util.List<String> viewModelGameGetGameTypes = null;
        java.lang.String viewModelGameGetGameTypesJoined = null;
        com.lanlalin.greendao.entity.Game viewModelGameGet = null;
        java.lang.String viewModelGameGetGameCoverPic = null;
        GameItemViewModel viewModel = this.viewModel;
        int viewModelGameGetPraiseNumberToString = 0;
        int viewModelGameGetOnlineNumberToString = 0;
        java.lang.String viewModelGameGetPraiseNumberToStringJavaLangString = null;
        java.lang.String viewModelGameGetOnlineNumberToStringJavaLangString = null;
        ObservableField<java.lang.Boolean> viewModelStartAnim = null;
        java.lang.Boolean viewModelStartAnimGet = null;
        boolean viewModelStartAnimGetBoolean = false;
        int viewModelStartAnimViewVISIBLEViewGONE = 0;
        ReplyCommand viewModelItemClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 | 0x4 | 0x8: a new view model, a game property change, or full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.game
                        viewModelGameGet = viewModel.getGame();
                    }

                if ((dirtyFlags & 0xdL) != 0) {

                        // With no view model or no game, the title, types and cover stay null and
                        // both counts stay 0.
                        if (viewModelGameGet != null) {
                            // read viewModel.game.gameTitle
                            viewModelGameGetGameTitle = viewModelGameGet.getGameTitle();
                            // read viewModel.game.gameTypes
                            viewModelGameGetGameTypes = viewModelGameGet.getGameTypes();
                            // read viewModel.game.gameCoverPic
                            viewModelGameGetGameCoverPic = viewModelGameGet.getGameCoverPic();
                            // read viewModel.game.praiseNumber
                            viewModelGameGetPraiseNumberToString = viewModelGameGet.getPraiseNumber();
                            // read viewModel.game.onlineNumber
                            viewModelGameGetOnlineNumberToString = viewModelGameGet.getOnlineNumber();
                        }


                        // read DressUtils.joinWithSeparator(viewModel.game.gameTypes)
                        viewModelGameGetGameTypesJoined = DressUtils.joinWithSeparator(viewModelGameGetGameTypes);
                        // read String.valueOf(viewModel.game.praiseNumber)
                        viewModelGameGetPraiseNumberToStringJavaLangString = String.valueOf(viewModelGameGetPraiseNumberToString);
                        // read String.valueOf(viewModel.game.onlineNumber)
                        viewModelGameGetOnlineNumberToStringJavaLangString = String.valueOf(viewModelGameGetOnlineNumberToString);
                }
            }
            // 0xb = 0x1 | 0x2 | 0x8. The flag field is re-read so that after a view model swap the
            // new object's field is the one observed.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAnim
                        viewModelStartAnim = viewModel.isVisible;
                    }
                    // Re-registering slot 1 here makes the new field, or null when there is no
                    // view model, replace whatever was observed before.
                    updateRegistration(1, viewModelStartAnim);


                if (viewModelStartAnim != null) {
                    // read viewModel.startAnim.get()
                    viewModelStartAnimGet = viewModelStartAnim.get();
                }
                // safeUnbox turns a null value, including the case with no view model, into false,
                // so animImage becomes GONE.
                viewModelStartAnimGetBoolean = DynamicUtil.safeUnbox(viewModelStartAnimGet);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelStartAnimGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.startAnim.get() ? View.VISIBLE : View.GONE
                    viewModelStartAnimViewVISIBLEViewGONE = viewModelStartAnimGetBoolean ? View.VISIBLE : View.GONE;
            }
            // 0x9 = 0x1 | 0x8: the click command is swapped only for a new view model or full
            // invalidation.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.clickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapters.clickCommand(this.autoSizeView, viewModelItemClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the cover URL varies. All other arguments are fixed zeros, false values and a
            // null command.
            ImageViewBindingAdapters.loadImage(this.coverImage, viewModelGameGetGameCoverPic, 0, 0, false, false, false, false, 0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.onlineNumberText, viewModelGameGetOnlineNumberToStringJavaLangString);
            TextViewBindingAdapter.setText(this.titleText, viewModelGameGetGameTitle);
            TextViewBindingAdapter.setText(this.praiseNumberText, viewModelGameGetPraiseNumberToStringJavaLangString);
            TextViewBindingAdapter.setText(this.typesText, viewModelGameGetGameTypesJoined);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // isStartAnim and setVisibility receive the same boolean, so the call and the
            // visibility never disagree within one pass.
            ImageViewBindingAdapters.isStartAnim(this.animImage, viewModelStartAnimGetBoolean);

            this.animImage.setVisibility(viewModelStartAnimViewVISIBLEViewGONE);
        }
    }
    public static ItemGameViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout is rejected
        // before casts in the constructor could fail.
        if (!"layout/item_game_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGameViewBinding(bindingComponent, view);
    }
}
