/*
 * Binds one tribe contribution history row to a TribeContributionItemViewModel, filling name,
 * date, a task-type icon and text, experience and currency from the TribeDonationHistory that the
 * model returns. Only the model is observed, in slot 0; its changes set dirty bits and request a
 * rebind. Once any of the three bits is set, executeBindings re-reads the whole history and
 * rewrites all five text views together.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.TribeDonationHistory;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionItemViewModel;

/**
 * Dirty bits: 1 means the model, 2 model field 304, and 4 a full invalidation; mask 7 covers all
 * of them.
 */
public class ItemTribeContributionHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView currencyText;
    private final TextView dateText;
    private final TextView experienceText;
    private final TextView nameText;
    private final TextView typeText;
    private TribeContributionItemViewModel mViewModel;
    // Bits of bound values that changed since the last rebind
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ItemTribeContributionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // One registration slot, for the model; six views are mapped, index 0 being the root
        // layout.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag((Object) null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag((Object) null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag((Object) null);
        this.experienceText = (TextView) bindings[4];
        this.experienceText.setTag((Object) null);
        this.currencyText = (TextView) bindings[5];
        this.currencyText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 suffices because the single mask 7 includes it.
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
        switch (variableId) {
            // Only this variable id is accepted; any other id returns false.
            case 214:
                setViewModel((TribeContributionItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TribeContributionItemViewModel ViewModel) {
        // Moves the slot 0 observer to the new model, so its notifications reach
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((TribeContributionItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(TribeContributionItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 304:
                // Field 304 and a whole-model change lead to the same full refresh, since
                // executeBindings tests only mask 7.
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
        String experienceGot = null;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change made mid-pass for the next
            // rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TribeContributionItemViewModel viewModel = this.mViewModel;
        String date;
        String tribeCurrencyGot;
        Drawable typeDrawable;
        String tribeTaskText;
        String nickName;
        if ((7 & dirtyFlags) != 0) {
            // The history is read fresh on each pass; it is never registered itself, so its
            // changes reach the views only through the model's notifications.
            TribeDonationHistory history = viewModel != null ? viewModel.getHistory() : null;
            int type;
            int quantity;
            // Without a history, every text becomes null (experienceGot keeps its initial null),
            // while type 0 and quantity 0 are still handed to DisplayResourceUtils for the icon
            // and task text.
            if (history != null) {
                type = history.getType();
                tribeCurrencyGot = history.getTribeCurrencyGot();
                date = history.getDate();
                quantity = history.getQuantity();
                nickName = history.getNickName();
                experienceGot = history.getExperienceGot();
            } else {
                quantity = 0;
                date = null;
                tribeCurrencyGot = null;
                type = 0;
                nickName = null;
            }
            typeDrawable = DisplayResourceUtils.getTribeTaskLevelIcon(type);
            tribeTaskText = DisplayResourceUtils.getTribeTaskText(type, quantity);
        } else {
            tribeTaskText = null;
            nickName = null;
            date = null;
            typeDrawable = null;
            tribeCurrencyGot = null;
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nickName);
            TextViewBindingAdapter.setText(this.dateText, date);
            // The drawable goes on the left side of typeText, paired with the task text set next.
            TextViewBindingAdapter.setDrawableLeft(this.typeText, typeDrawable);
            TextViewBindingAdapter.setText(this.typeText, tribeTaskText);
            TextViewBindingAdapter.setText(this.experienceText, experienceGot);
            TextViewBindingAdapter.setText(this.currencyText, tribeCurrencyGot);
        }
    }

    public static ItemTribeContributionHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; otherwise a RuntimeException is thrown naming the
        // tag found.
        if ("layout/item_tribe_contribution_history_0".equals(view.getTag())) {
            return new ItemTribeContributionHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
