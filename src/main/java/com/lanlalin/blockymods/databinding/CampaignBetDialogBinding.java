/*
 * Binds the campaign bet dialog to a CampaignBetDialog view model and to the shared integral count
 * from CampaignCenter. setViewModel and changes to the two observed fields only set dirty bits and
 * ask for a rebind; executeBindings later snapshots the bits and refreshes just the views those
 * bits cover. The view model supplies the bet-amount text shown in the title, the reward list
 * model and the confirm and cancel commands, while the integral text comes from
 * CampaignCenter.newInstance() rather than from the view model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.view.dialog.campaignbet.CampaignBetDialog;
import com.lanlalin.blockymods.view.dialog.campaignbet.CampaignBetListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class CampaignBetDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the dialog container is found by id, at slot 6; slots 1 to 5 are tagged views and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.rl_dialog, 6);
    }

    private final TextView integralText;
    private final DataRecyclerView rewardList;
    private final TextView titleText;
    private final Button confirmButton;
    private final ImageView closeButton;
    public final RelativeLayout rootLayout;
    // Dirty bits: 0x1 betAmount, 0x2 CampaignCenter integral, 0x4 viewModel, 0x8 full rebind
    private long dirtyFlags = -1L;

    public final LinearLayout dialogLayout;

    private CampaignBetDialog viewModel;
    public CampaignBetDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: local id 0 is viewModel.betAmount and local id 1 is
        // CampaignCenter's integral, as registered in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.integralText = (TextView) bindings[1];
        // Tagged views have their binding tags cleared once mapped; the id-mapped dialog layout is
        // left as is.
        this.integralText.setTag(null);
        this.rewardList = (DataRecyclerView) bindings[2];
        this.rewardList.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.confirmButton = (Button) bindings[4];
        this.confirmButton.setTag(null);
        this.closeButton = (ImageView) bindings[5];
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dialogLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks a full rebind; every mask in executeBindings (0xd, 0xc, 0xa)
                // includes it, so the next pass refreshes all views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 25, the same id setViewModel announces, is accepted; any other id returns
            // false and leaves the binding unchanged.
            case 25 :
                setViewModel((CampaignBetDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignBetDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marking 0x4 makes the next pass re-read the commands, list model and bet amount but
            // not the integral, whose mask 0xa lacks this bit.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration; returning true lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFieldIntegral((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
        // Only field id 0, which ObservableField reports from set, marks the bet-amount bit; other
        // ids are ignored and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldIntegral(ObservableField<Integer> FieldIntegral, int fieldId) {
        // Same rule as for the bet amount, marking 0x2 so that only the integral text is
        // refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock before any value is read, so a field that
        // changes during this pass sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CampaignBetDialog viewModel = this.viewModel;
        CampaignCenter campaignCenterNewInstance = null;
        CampaignBetListModel listModel = null;
        ObservableField<String> fieldText = null;
        String stringValueOfFieldIntegral = null;
        ObservableField<Integer> fieldIntegral = null;
        ReplyCommand confirmCommand = null;
        Integer javaLangIntegerFieldIntegral = null;
        int toIntCampaignCenterNewInstanceIntegral = 0;
        ReplyCommand cancelCommand = null;
        String betAmountText = null;

        // Example: after only betAmount changes the flags are 0x1, so this block runs to refresh
        // the title but the inner 0xc test fails and the commands and list are not re-read.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listModel
                        listModel = viewModel.listModel;
                        // read viewModel.confirmCommand
                        confirmCommand = viewModel.confirmCommand;
                        // read viewModel.cancelCommand
                        cancelCommand = viewModel.cancelCommand;
                    }
            }

                if (viewModel != null) {
                    // read viewModel.betAmount
                    fieldText = viewModel.betAmount;
                }
                // Re-registering on every pass moves the listener to the current betAmount field,
                // or registers null when the view model or field is null, in which case the title
                // gets null.
                updateRegistration(0, fieldText);

                if (fieldText != null) {
                    // read viewModel.betAmount.get()
                    betAmountText = fieldText.get();
                }
        }
        // Runs only for the integral bit or a full rebind; CampaignCenter.newInstance() is called
        // each time, so the shown count follows whatever object it returns.
        if ((dirtyFlags & 0xaL) != 0) {

                // read CampaignCenter.newInstance()
                campaignCenterNewInstance = CampaignCenter.newInstance();

                // read CampaignCenter.newInstance().integral
                fieldIntegral = campaignCenterNewInstance.integral;
                updateRegistration(1, fieldIntegral);

                // The value read here goes through safeUnbox, which turns null into 0, so an empty
                // integral field shows "0" and a value of 1500 shows "1500".
                if (fieldIntegral != null) {
                    // read CampaignCenter.newInstance().integral.get()
                    javaLangIntegerFieldIntegral = fieldIntegral.get();
                }

                // read DynamicUtil.safeUnbox(CampaignCenter.newInstance().integral.get())
                toIntCampaignCenterNewInstanceIntegral = DynamicUtil.safeUnbox(javaLangIntegerFieldIntegral);

                // read String.valueOf(DynamicUtil.safeUnbox(CampaignCenter.newInstance().integral.get()))
                stringValueOfFieldIntegral = String.valueOf(toIntCampaignCenterNewInstanceIntegral);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.integralText, stringValueOfFieldIntegral);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The reward list uses a two-column grid and the view model's list model; both
            // commands are re-attached on the same bits, so a new view model replaces all three.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardList, (IListLayout) null, listModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(2), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.confirmButton, confirmCommand, false);
            ViewBindingAdapters.clickCommand(this.closeButton, cancelCommand, false);
        }
        // The title is refreshed whenever the bet amount, the view model or a full rebind is
        // pending, and shows null when no view model is set.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, betAmountText);
        }
    }

    public static CampaignBetDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry this tag
        if (!"layout/dialog_campaign_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignBetDialogBinding(bindingComponent, view);
    }
}
