/*
 * Binds the Christmas purchase dialog layout to a ChristmasBuyDialog. The constructor looks up 23
 * views, setViewModel and invalidateAll set dirty bits and request a rebind, and executeBindings
 * later pushes values to the views. Four bits of mDirtyFlags drive this: 0x1 when the observed
 * discountTime field changes, 0x2 when countdownVisible changes, 0x4 when a view model is set and
 * 0x8 for a full refresh. The three product rows and the root close command refresh on 0x4 or 0x8,
 * while the title's text and visibility follow their own observed fields; the flags are only
 * touched under the binding's own lock.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasBuyDialog;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.widget.DiscountTextView;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Data binding for the Christmas purchase dialog (layout dialog_christmas_buy).
 * Contains three product rows (buy button, price texts) plus a title label at the top.
 */
public class ChristmasBuyDialogBinding extends ViewDataBinding {
    // This layout has no <include> tags.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array from
     * mapBindings; the static block below fills slots 14 to 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Read once into a local at the start of each executeBindings pass, so one pass works against
     * a single model even if setViewModel runs meanwhile.
     */
    private ChristmasBuyDialog viewModel;

    // All bits set: everything needs a first-time pass.
    private long mDirtyFlags = -1;

    // --- Buy buttons of the three product rows ---
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    // --- Layout containers ---
    public final ConstraintLayout constraintLayout14;
    public final ConstraintLayout constraintLayout15;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    private final ConstraintLayout rootLayout;

    // --- Price texts of the product rows ---
    private final TextView labelOne;
    private final TextView labelTwo;
    private final DiscountTextView discountTextOne;
    private final TextView textThree;
    private final TextView textFour;
    private final DiscountTextView discountTextTwo;
    private final TextView textFive;
    private final TextView textSix;
    private final DiscountTextView discountTextThree;
    public final TextView titleView;
    public final TextView textView5;

    // Views that have an id but no binding expression.
    static {
        sViewsWithIds.put(R.id.constraintLayout14, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.linearLayout1, 16);
        sViewsWithIds.put(R.id.constraintLayout15, 17);
        sViewsWithIds.put(R.id.linearLayout5, 18);
        sViewsWithIds.put(R.id.linearLayout3, 19);
        sViewsWithIds.put(R.id.linearLayout6, 20);
        sViewsWithIds.put(R.id.linearLayout4, 21);
        sViewsWithIds.put(R.id.textView5, 22);
    }

    public ChristmasBuyDialogBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the number of observable slots this binding uses: slot 0 is discountTime and
        // slot 1 is countdownVisible, matching the updateRegistration calls and the switch in
        // onFieldChange.
        super(bindingComponent, view, 2);
        // Fills 23 slots: 0 to 13 for views holding binding expressions, found through their
        // layout tags, and 14 to 22 for the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds);
        this.firstButton = (Button) bindings[2];
        // Each bound view's layout tag is cleared after lookup; id-only views such as textView5
        // are not passed to setTag(null).
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[6];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[10];
        this.thirdButton.setTag(null);
        this.constraintLayout14 = (ConstraintLayout) bindings[14];
        this.constraintLayout15 = (ConstraintLayout) bindings[17];
        this.linearLayout = (LinearLayout) bindings[15];
        this.linearLayout1 = (LinearLayout) bindings[16];
        this.linearLayout3 = (LinearLayout) bindings[19];
        this.linearLayout4 = (LinearLayout) bindings[21];
        this.linearLayout5 = (LinearLayout) bindings[18];
        this.linearLayout6 = (LinearLayout) bindings[20];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 11 to 13 form the third product's gift-price row: labelOne, labelTwo and
        // discountTextOne are all driven by the third product, not the first.
        this.labelOne = (TextView) bindings[11];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[12];
        this.labelTwo.setTag(null);
        this.discountTextOne = (DiscountTextView) bindings[13];
        this.discountTextOne.setTag(null);
        // Slots 3 to 5 follow the first product and slots 7 to 9 the second; executeBindings shows
        // the exact pairing.
        this.textThree = (TextView) bindings[3];
        this.textThree.setTag(null);
        this.textFour = (TextView) bindings[4];
        this.textFour.setTag(null);
        this.discountTextTwo = (DiscountTextView) bindings[5];
        this.discountTextTwo.setTag(null);
        this.textFive = (TextView) bindings[7];
        this.textFive.setTag(null);
        this.textSix = (TextView) bindings[8];
        this.textSix.setTag(null);
        this.discountTextThree = (DiscountTextView) bindings[9];
        this.discountTextThree.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView5 = (TextView) bindings[22];
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full pass; this replaces the initial -1 in mDirtyFlags with 0x8, so views show
        // view-model data only after that pass runs.
        setRootTag(view);
        invalidateAll();
    }

    // Mark all dirty flags and force a full UI refresh.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; this is harmless because 0x8
                // lies in the 0xc, 0xd and 0xe masks and so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // True while any property still needs rebinding.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change notification or setViewModel until the next executeBindings
            // resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    // Only one variable here: "viewModel" (id 64).
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 64 leaves the binding unchanged and returns false; a value of the
        // wrong type for id 64 fails the cast with a ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            case 64 :
                setViewModel((ChristmasBuyDialog) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChristmasBuyDialog viewModel) {
        // The field is written before the lock is taken; only the dirty bit is set under it. Bit
        // 0x4 makes the next pass reload products and commands and re-register listeners on the
        // new model's two observed fields.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding that the viewModel variable
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 holds viewModel.discountTime and
        // 1 holds viewModel.countdownVisible; any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onTitleFieldChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onVisibleFieldChanged((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onTitleFieldChanged(ObservableField<String> viewModelTitle, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the title text dirty
        // with 0x1; returning true asks the framework to rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibleFieldChanged(ObservableField<Boolean> viewModelVisible, int fieldId) {
        // Same handling for the visibility field, setting bit 0x2, which only the 0xe mask tests.
        switch (fieldId) {
            case 0: {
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
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondPrice = null;
        ChristmasBuyDialog viewModel = this.viewModel;
        ReplyCommand rootClickCommand = null;
        String secondProductId = null;
        ReplyCommand firstBuyCommand = null;
        ReplyCommand thirdBuyCommand = null;
        String firstPrice = null;
        ReplyCommand secondBuyCommand = null;
        String firstGiftPrice;
        String thirdPrice;
        String secondGiftPrice;
        int secondVisibility;
        int thirdVisibility;
        String thirdGiftPrice;
        int titleVisibility;
        String viewModelTitle;
        int firstVisibility;

        // 0xf is the union of all four bits; if none is set every output gets an empty default and
        // nothing below writes to a view.
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs only for a new view model (0x4) or a full refresh (0x8); a change to either
            // observed field alone skips all product work.
            if ((dirtyFlags & 0xcL) != 0) {
                ChristmasProductInfo thirdProduct;
                ChristmasProductInfo firstProduct;
                ChristmasProductInfo secondProduct;
                // With no view model every product and command stays null, so the buttons get null
                // text and the click adapters are passed null commands.
                if (viewModel != null) {
                    firstProduct = viewModel.firstProduct;
                    rootClickCommand = viewModel.closeCommand;
                    thirdProduct = viewModel.thirdProduct;
                    firstBuyCommand = viewModel.buyFirstCommand;
                    secondProduct = viewModel.secondProduct;
                    thirdBuyCommand = viewModel.buyThirdCommand;
                    secondBuyCommand = viewModel.buySecondCommand;
                } else {
                    secondProduct = null;
                    thirdProduct = null;
                    firstProduct = null;
                }
                String firstProductId;
                if (firstProduct != null) {
                    firstProductId = firstProduct.getProductId();
                    firstPrice = firstProduct.getProductPrice();
                } else {
                    firstProductId = null;
                }
                String thirdProductId;
                if (thirdProduct != null) {
                    thirdProductId = thirdProduct.getProductId();
                    thirdPrice = thirdProduct.getProductPrice();
                } else {
                    thirdPrice = null;
                    thirdProductId = null;
                }
                // A missing second product leaves its price and id at the null they were declared
                // with.
                if (secondProduct != null) {
                    secondPrice = secondProduct.getProductPrice();
                    secondProductId = secondProduct.getProductId();
                }
                // Gift prices are looked up by product id; when the product or the view model is
                // absent, the id passed here is null.
                firstGiftPrice = DisplayResourceUtils.getGiftPrice(firstProductId);
                thirdGiftPrice = DisplayResourceUtils.getGiftPrice(thirdProductId);
                secondGiftPrice = DisplayResourceUtils.getGiftPrice(secondProductId);
                // TextUtils.isEmpty is true for both null and "", so either result hides that
                // product's gift labels.
                boolean firstGiftPriceEmpty = TextUtils.isEmpty(firstGiftPrice);
                boolean thirdGiftPriceEmpty = TextUtils.isEmpty(thirdGiftPrice);
                boolean secondGiftPriceEmpty = TextUtils.isEmpty(secondGiftPrice);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (firstGiftPriceEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (thirdGiftPriceEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (secondGiftPriceEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // INVISIBLE rather than GONE keeps each row's layout space. Example: if the first
                // product's gift price is "", textThree and textFour become INVISIBLE and
                // discountTextTwo is set to ""; a non-empty price makes both labels VISIBLE.
                firstVisibility = firstGiftPriceEmpty ? View.INVISIBLE : View.VISIBLE;
                if (thirdGiftPriceEmpty) {
                    thirdVisibility = View.INVISIBLE;
                } else {
                    thirdVisibility = View.VISIBLE;
                }
                secondVisibility = secondGiftPriceEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These placeholders only give the variables a definite value; the view writes
                // that use them are gated by the same 0xc mask, so they are never applied.
                firstVisibility = 0;
                firstPrice = null;
                firstGiftPrice = null;
                thirdBuyCommand = null;
                secondGiftPrice = null;
                secondVisibility = 0;
                thirdVisibility = 0;
                thirdPrice = null;
                firstBuyCommand = null;
                rootClickCommand = null;
                thirdGiftPrice = null;
                secondPrice = null;
                secondBuyCommand = null;
            }
            // Title text: recomputed for a discountTime change (0x1), a new view model or a full
            // refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelTimeStr;
                if (viewModel != null) {
                    viewModelTimeStr = viewModel.discountTime;
                } else {
                    viewModelTimeStr = null;
                }
                // Re-registers slot 0 on the current model's field, so a replaced view model's old
                // field no longer drives this binding; a null field leaves the slot unobserved.
                updateRegistration(0, viewModelTimeStr);
                if (viewModelTimeStr != null) {
                    viewModelTitle = viewModelTimeStr.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelViewVisible;
                if (viewModel != null) {
                    viewModelViewVisible = viewModel.countdownVisible;
                } else {
                    viewModelViewVisible = null;
                }
                updateRegistration(1, viewModelViewVisible);
                // safeUnbox turns a null Boolean into false, so the title is shown only when
                // countdownVisible holds TRUE.
                boolean viewVisible = android.databinding.DynamicUtil.safeUnbox(viewModelViewVisible != null ? viewModelViewVisible.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: setting countdownVisible to false marks 0x2; the next pass recomputes
                // only this value, and the 0xe write below hides titleView while leaving its text
                // alone.
                titleVisibility = viewVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                titleVisibility = 0;
            }
        } else {
            // No dirty bits: defaults only, and none of them reach a view.
            secondBuyCommand = null;
            firstVisibility = 0;
            firstPrice = null;
            firstGiftPrice = null;
            titleVisibility = 0;
            secondGiftPrice = null;
            secondVisibility = 0;
            thirdVisibility = 0;
            thirdPrice = null;
            rootClickCommand = null;
            thirdGiftPrice = null;
            secondPrice = null;
            viewModelTitle = null;
            thirdBuyCommand = null;
            firstBuyCommand = null;
        }
        // Product pairing: the first product drives firstButton, textThree, textFour and
        // discountTextTwo; the second drives secondButton, textFive, textSix and
        // discountTextThree; the third drives thirdButton, labelOne, labelTwo and discountTextOne.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, firstPrice);
            ViewBindingAdapters.clickCommand(this.firstButton, firstBuyCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, secondPrice);
            ViewBindingAdapters.clickCommand(this.secondButton, secondBuyCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, thirdPrice);
            ViewBindingAdapters.clickCommand(this.thirdButton, thirdBuyCommand, false);
            // A click anywhere on the root layout runs the view model's closeCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, rootClickCommand, false);
            this.labelOne.setVisibility(thirdVisibility);
            this.labelTwo.setVisibility(thirdVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTextOne, thirdGiftPrice);
            this.textThree.setVisibility(firstVisibility);
            this.textFour.setVisibility(firstVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTextTwo, firstGiftPrice);
            this.textFive.setVisibility(secondVisibility);
            this.textSix.setVisibility(secondVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTextThree, secondGiftPrice);
        }
        // The text and the visibility of titleView are written under separate masks, so a change
        // to one observed field does not rewrite the other property.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
    }

    public static ChristmasBuyDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The inflated root must carry this layout's tag; any other tag, or no tag at all, is
        // rejected before any lookup.
        if (!"layout/dialog_christmas_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasBuyDialogBinding(bindingComponent, view);
    }
}
