/*
 * Binds the dialog_game_detail_shop views to a GameDetailShopDialog, which supplies a title, two
 * text lines, an image URL and a command run on taps on the root layout. Four observable string
 * fields on the dialog occupy listener slots 0 to 3, and each change ORs one bit into mDirtyFlags.
 * setViewModel adds 0x10 and invalidateAll sets 0x20, but the dialog object itself is never
 * registered, so only a new setViewModel call raises 0x10. executeBindings takes and clears the
 * bits, rereads and re-registers each field whose mask is hit, and writes only the matching view.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.GameDetailShopDialog;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogGameDetailShopBinding extends ViewDataBinding {
    public final ConstraintLayout priceLayout;
    public final AppCompatImageView imageView6;
    public final AppCompatImageView imageView7;
    public final AppCompatTextView priceText;
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView shopImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView nameText;
    private GameDetailShopDialog viewModel;
    /**
     * The initial -1 is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
    }

    /**
     * Resolves eight views. Indexes 0 to 4 carry binding tags, which are cleared after lookup, and
     * indexes 5 to 7 come from sViewsWithIds. The 4 passed to super is the number of listener
     * slots.
     */
    public DialogGameDetailShopBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 4);
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        titleText = (AppCompatTextView) bindings[1];
        titleText.setTag(null);
        nameText = (AppCompatTextView) bindings[3];
        nameText.setTag(null);
        priceText = (AppCompatTextView) bindings[2];
        priceText.setTag(null);
        priceLayout = (ConstraintLayout) bindings[5];
        shopImage = (AppCompatImageView) bindings[4];
        shopImage.setTag(null);
        imageView6 = (AppCompatImageView) bindings[6];
        imageView7 = (AppCompatImageView) bindings[7];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask tested in executeBindings (0x3f, 0x30, 0x31, 0x32, 0x34 and
     * 0x38), so the next pass recomputes and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 103 is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 103:
                setViewModel((GameDetailShopDialog) variable);
                return true;
        }
        return false;
    }

    /**
     * Raising 0x10 reruns every block in executeBindings, because 0x10 is part of each mask from
     * 0x30 to 0x38.
     */
    public void setViewModel(GameDetailShopDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    /**
     * Maps slots to outputs as follows: slot 0 is detailsText and its bit 0x1 drives nameText,
     * slot 1 is titleText (0x2, titleText), slot 2 is iconUrl (0x4, shopImage) and slot 3 is
     * expireText (0x8, priceText).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePrice((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, which ObservableField reports on set. Every other id returns
     * false, and the next three handlers follow the same rule.
     */
    private boolean onChangeTitle(ObservableField<String> TitleObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> NameObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePrice(ObservableField<String> PriceObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImage(ObservableField<String> ImageObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * With only 0x4 dirty, masks 0x3f and 0x34 match, so only iconUrl is reread and shopImage
     * reloaded. The other locals stay null, but their writes are skipped by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleTextGet = null;
        // A scratch local that successively holds detailsText, iconUrl and expireText. When a
        // model is set, each block overwrites it before reading it, so no block reads an earlier
        // block's field.
        ObservableField<String> priceObservableField = null;
        String nameTextGet = null;
        String priceTextGet = null;
        ReplyCommand cancelCommand = null;
        GameDetailShopDialog viewModel = this.viewModel;
        String imageGet = null;
        ObservableField<String> titleObservableField = null;
        if ((0x3fL & dirtyFlags) != 0) {
            if ((0x30L & dirtyFlags) != 0) {
                    if (viewModel != null) {
                        // read GameDetailShopDialog.cancelCommand
                        cancelCommand = viewModel.cancelCommand;
                    }
            }
            if ((0x31L & dirtyFlags) != 0) {
                    if (viewModel != null) {
                        // read GameDetailShopDialog.detailsText
                        priceObservableField = viewModel.detailsText;
                    }
                    // Registers slot 0 against the current model's detailsText, or against no
                    // field when there is no model, so that later sets on that field raise 0x1.
                    updateRegistration(0, priceObservableField);

                // A null model or null field leaves nameTextGet null, and nameText is then set to
                // null text.
                if (priceObservableField != null) {
                    // read GameDetailShopDialog.detailsText.get()
                    nameTextGet = priceObservableField.get();
                }
            }
            if ((0x32L & dirtyFlags) != 0) {
                    if (viewModel != null) {
                        // read GameDetailShopDialog.titleText
                        titleObservableField = viewModel.titleText;
                    }
                    updateRegistration(1, titleObservableField);

                if (titleObservableField != null) {
                    // read GameDetailShopDialog.titleText.get()
                    titleTextGet = titleObservableField.get();
                }
            }
            if ((0x34L & dirtyFlags) != 0) {
                    if (viewModel != null) {
                        // read GameDetailShopDialog.iconUrl
                        priceObservableField = viewModel.iconUrl;
                    }
                    updateRegistration(2, priceObservableField);

                if (priceObservableField != null) {
                    // read GameDetailShopDialog.iconUrl.get()
                    imageGet = priceObservableField.get();
                }
            }
            if ((0x38L & dirtyFlags) != 0) {
                    if (viewModel != null) {
                        // read GameDetailShopDialog.expireText
                        priceObservableField = viewModel.expireText;
                    }
                    updateRegistration(3, priceObservableField);

                if (priceObservableField != null) {
                    // read GameDetailShopDialog.expireText.get()
                    priceTextGet = priceObservableField.get();
                }
            }
        }
        if ((0x32L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
        }
        if ((0x31L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextGet);
        }
        if ((0x38L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextGet);
        }
        if ((0x34L & dirtyFlags) != 0) {
            // A null URL is possible here when there is no model. Both drawable resource arguments
            // are passed as 0.
            ImageViewBindingAdapters.loadImage(this.shopImage, imageGet, 0, 0, false, false, false, false, 0f, (ReplyCommand) null);
        }
        if ((0x30L & dirtyFlags) != 0) {
            // A tap anywhere on rootLayout runs cancelCommand. Without a model, a null command is
            // passed.
            ViewBindingAdapters.clickCommand(this.rootLayout, cancelCommand, false);
        }
    }
    /**
     * Builds the binding only over a view tagged as the inflated dialog_game_detail_shop root, and
     * otherwise throws a RuntimeException that names the tag found.
     */
    public static DialogGameDetailShopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_game_detail_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGameDetailShopBinding(bindingComponent, view);
    }
}
