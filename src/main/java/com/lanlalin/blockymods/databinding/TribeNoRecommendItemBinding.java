/*
 * Binds one recommended tribe row to a TribeNoRecommendViewModel. setViewModel and view-model
 * notifications set dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the binding's lock and refreshes views by mask. Bit 1 marks a new view model, bit 2 a
 * field-304 notification from it and bit 4 a full invalidation. Tribe details come from the view
 * model's TribeRecommendation and refresh on any bit, while the count text, join text and row
 * click command come directly from the view model and refresh only on bits 1 or 4.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.tribeno.TribeNoRecommendViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class TribeNoRecommendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id instead of by binding tag; the static block maps
     * R.id.rl_head to array slot 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    private final ImageView headImage;
    public final RelativeLayout headLayout;
    private final TextView joinText;
    private final ImageView levelIcon;
    private final TextView countText;
    private final TextView detailText;
    private final RelativeLayout rootLayout;
    private final ImageView verifyIcon;
    private final TextView nameText;
    private TribeNoRecommendViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.rl_head, 8);
    }

    public TribeNoRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        // Only one observable slot is used, slot 0 for the view model, since no ObservableField is
        // registered by this binding.
        super(bindingComponent, root, 1);
        // Nine slots: the eight tagged views at 0 to 7 plus the id-mapped head layout at 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag((Object) null);
        this.verifyIcon = (ImageView) bindings[2];
        this.verifyIcon.setTag((Object) null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag((Object) null);
        this.joinText = (TextView) bindings[4];
        this.joinText.setTag((Object) null);
        this.levelIcon = (ImageView) bindings[5];
        this.levelIcon.setTag((Object) null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag((Object) null);
        this.detailText = (TextView) bindings[7];
        this.detailText.setTag((Object) null);
        // Found through sViewsWithIds by its id rather than a binding tag, so unlike the views
        // above its tag is left as it is.
        this.headLayout = (RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks used in executeBindings (5 and 7), so the first pass binds
            // every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 227 is accepted; any other id returns false.
            case 227:
                setViewModel((TribeNoRecommendViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TribeNoRecommendViewModel viewModel) {
        // Moves slot 0 to the new model so notifications come from it rather than from the
        // previous model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeNoRecommendViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TribeNoRecommendViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // A field-304 notification sets bit 2, which is in mask 7 but not in mask 5, so the
            // tribe details refresh while the click command and the count and join texts keep
            // their values.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = null;
        // freeVerify and level start at 0 and stay 0 when there is no view model or
        // recommendation, so the icon lookups below always get a value.
        int freeVerify = 0;
        String headPic = null;
        TribeNoRecommendViewModel viewModel2 = this.viewModel;
        String detail = null;
        int level = 0;
        Drawable levelDrawable;
        Drawable verifyDrawable;
        String joinText2;
        String countText2;
        ReplyCommand rootCommand;
        if ((7 & dirtyFlags) != 0) {
            // Mask 5 (bits 1 and 4) reads the view-model fields; a null view model leaves both
            // texts and the command null.
            if ((5 & dirtyFlags) != 0 && viewModel2 != null) {
                countText2 = viewModel2.countText;
                rootCommand = viewModel2.clickCommand;
                joinText2 = viewModel2.joinText;
            } else {
                joinText2 = null;
                countText2 = null;
                rootCommand = null;
            }
            // The recommendation is read again on every bit, so a field-304 notification alone
            // redraws the tribe details from whatever getRecommendation returns at that moment.
            TribeRecommendation recommend = viewModel2 != null ? viewModel2.getRecommendation() : null;
            if (recommend != null) {
                name = recommend.getName();
                freeVerify = recommend.getFreeVerify();
                headPic = recommend.getHeadPic();
                detail = recommend.getDetail();
                level = recommend.getLevel();
            }
            // Both icons are chosen by DisplayResourceUtils from the numbers; a missing
            // recommendation passes 0 to each lookup.
            verifyDrawable = DisplayResourceUtils.getTribeAutoEnterIcon(freeVerify);
            levelDrawable = DisplayResourceUtils.getTribeLevelIcon(level);
        } else {
            levelDrawable = null;
            detail = null;
            joinText2 = null;
            name = null;
            verifyDrawable = null;
            countText2 = null;
            headPic = null;
            rootCommand = null;
        }
        if ((5 & dirtyFlags) != 0) {
            // Tapping anywhere on the root layout runs the view model's clickCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, rootCommand, false);
            TextViewBindingAdapter.setText(this.joinText, joinText2);
            TextViewBindingAdapter.setText(this.countText, countText2);
        }
        if ((7 & dirtyFlags) != 0) {
            // Passes the default tribe head mipmap for both image arguments of the shared loader,
            // with fixed flags and no click command.
            ImageViewBindingAdapters.loadImage(this.headImage, headPic, R.mipmap.ic_tribe_default_head, R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0f, (ReplyCommand) null);
            ImageViewBindingAdapter.setImageDrawable(this.verifyIcon, verifyDrawable);
            TextViewBindingAdapter.setText(this.nameText, name);
            ImageViewBindingAdapter.setImageDrawable(this.levelIcon, levelDrawable);
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
    }

    public static TribeNoRecommendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for the no-recommend row layout is accepted; any other tag
        // throws a RuntimeException quoting it.
        if ("layout/item_tribe_no_recommend_0".equals(view.getTag())) {
            return new TribeNoRecommendItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
