/*
 * Binds a view model's observable Integer fields to a reward screen made of a points header, three
 * reward tiers (each with a needed-amount text, a gold text, a four-column item grid and a claim
 * button) and a total shown from CampaignCenter. Observables registered in executeBindings report
 * changes through onFieldChange, which sets one bit per source in dirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, recomputes only the values whose masks
 * they hit, re-registers the current observables and writes the results to the views under the
 * same masks.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardListLayout;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardListModel;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class CampaignIntegralRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to binding indices 14 to 16, so mapBindings also collects those views
     * although no expression is bound to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public views found by id only; executeBindings never writes to them.
     */
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Read once at the start of each executeBindings; a null model leaves every tier value null, 0
     * or false.
     */
    private CampaignIntegralRewardViewModel viewModel;
    /**
     * Bit map: 0x1 primaryIntegralNeed, 0x2 intermediateStatus, 0x4 view model, 0x8
     * advancedIntegralNeed, 0x10 advancedStatus, 0x20 intermediateGold, 0x40 advancedGold, 0x80
     * intermediateIntegralNeed, 0x100 primaryStatus, 0x200 CampaignCenter integral, 0x400
     * primaryGold, 0x800 rebind everything. The bits of the first eleven match the local field ids
     * passed to updateRegistration. Starts as -1 with all bits set until the constructor's
     * invalidateAll narrows it to 0x800.
     */
    private long dirtyFlags = -1L;
    private final ScrollView scrollView;
    private final TextView integralTextView;
    private final TextView rewardCountTextView;
    private final TextView pointsTextView;
    private final DataRecyclerView topRecyclerView;
    private final Button topButton;
    private final TextView firstTextView;
    private final TextView secondTextView;
    private final DataRecyclerView middleRecyclerView;
    private final Button middleButton;
    private final TextView thirdTextView;
    private final TextView fourthTextView;
    private final DataRecyclerView bottomRecyclerView;
    private final Button bottomButton;

    static {
        // The arrow views carry no expressions, so they get indices after the 14 bound ones (0 to
        // 13).
        sViewsWithIds.put(R.id.tv_right_arrow, 14);
        sViewsWithIds.put(R.id.tv_right_arrow2, 15);
        sViewsWithIds.put(R.id.tv_right_arrow3, 16);
    }

    public CampaignIntegralRewardBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the number of observable slots, local field ids 0 to 10, that
        // updateRegistration may use.
        super(bindingComponent, root, 11);
        // Collects 17 views: the 14 tagged by the layout plus the 3 id entries from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Each bound view's tag is cleared once the view is stored in its field.
        this.scrollView.setTag(null);
        this.integralTextView = (TextView) bindings[1];
        this.integralTextView.setTag(null);
        this.rewardCountTextView = (TextView) bindings[10];
        this.rewardCountTextView.setTag(null);
        this.pointsTextView = (TextView) bindings[11];
        this.pointsTextView.setTag(null);
        this.topRecyclerView = (DataRecyclerView) bindings[12];
        this.topRecyclerView.setTag(null);
        this.topButton = (Button) bindings[13];
        this.topButton.setTag(null);
        this.firstTextView = (TextView) bindings[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) bindings[3];
        this.secondTextView.setTag(null);
        this.middleRecyclerView = (DataRecyclerView) bindings[4];
        this.middleRecyclerView.setTag(null);
        this.middleButton = (Button) bindings[5];
        this.middleButton.setTag(null);
        this.thirdTextView = (TextView) bindings[6];
        this.thirdTextView.setTag(null);
        this.fourthTextView = (TextView) bindings[7];
        this.fourthTextView.setTag(null);
        this.bottomRecyclerView = (DataRecyclerView) bindings[8];
        this.bottomRecyclerView.setTag(null);
        this.bottomButton = (Button) bindings[9];
        this.bottomButton.setTag(null);

        titleView = (TextView) bindings[14];
        subtitleView = (TextView) bindings[15];
        footerView = (TextView) bindings[16];
        setRootTag(root);
        // Schedules the first full bind, so the views are filled before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 37:
                setViewModel((CampaignIntegralRewardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Swapping the model sets only 0x4. That bit is in every view-model mask but not in 0xa00, so
     * all tier views are rewritten and the integral text is not.
     */
    public void setViewModel(CampaignIntegralRewardViewModel viewModel) {
        // Slot 2 observes the model object itself, and a model-wide change comes back through
        // onViewModelChanged.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onRewardCountChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onViewModelChanged((CampaignIntegralRewardViewModel) object, fieldId);
            case 3:
                return onStateChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onPointsChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return onTotalChanged((ObservableField<Integer>) object, fieldId);
            case 6:
                return onRankChanged((ObservableField<Integer>) object, fieldId);
            case 7:
                return onStatusChanged((ObservableField<Integer>) object, fieldId);
            case 8:
                return onDoneChanged((ObservableField<Integer>) object, fieldId);
            case 9:
                return onAmountChanged((ObservableField<Integer>) object, fieldId);
            case 10:
                return onIntegralChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds viewModel.primaryIntegralNeed, so this bit refreshes firstTextView.
     */
    private boolean onCountChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; a change reported under any other property
            // id returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds viewModel.intermediateStatus; 0x2 refreshes the bottom button's enabled state
     * and text.
     */
    private boolean onRewardCountChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Fires when the model reports a change to the whole object, and redoes all model-derived
     * views just as setViewModel does.
     */
    private boolean onViewModelChanged(CampaignIntegralRewardViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds advancedIntegralNeed; 0x8 refreshes rewardCountTextView.
     */
    private boolean onStateChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds advancedStatus; 0x10 refreshes the top button.
     */
    private boolean onPointsChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds intermediateGold; 0x20 refreshes fourthTextView.
     */
    private boolean onTotalChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds advancedGold; 0x40 refreshes pointsTextView.
     */
    private boolean onRankChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds intermediateIntegralNeed; 0x80 refreshes thirdTextView.
     */
    private boolean onStatusChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds primaryStatus; 0x100 refreshes the middle button.
     */
    private boolean onDoneChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds the CampaignCenter integral; 0x200 refreshes only integralTextView.
     */
    private boolean onAmountChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds primaryGold; 0x400 refreshes secondTextView.
     */
    private boolean onIntegralChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<Integer> primaryIntegralNeedField = null;
        int intermediateButtonText = 0;
        CampaignIntegralRewardViewModel viewModel = this.viewModel;
        boolean intermediateEnabled = false;
        String primaryIntegralNeedString = null;
        CampaignIntegralRewardListModel primaryListModel;
        ReplyCommand primaryReceiveCommand;
        boolean advancedEnabled;
        int advancedButtonText;
        CampaignIntegralRewardListModel intermediateListModel;
        ReplyCommand advancedReceiveCommand;
        String intermediateGoldString;
        String primaryGoldString;
        String intermediateIntegralNeedString;
        int primaryButtonText;
        boolean primaryEnabled;
        CampaignIntegralRewardListLayout listLayout;
        String advancedGoldString;
        ReplyCommand intermediateReceiveCommand;
        String advancedIntegralNeedString;
        CampaignIntegralRewardListModel advancedListModel;
        // 0xdff is every bit except 0x200. If only the CampaignCenter integral changed, the whole
        // model block is skipped and the else branch nulls its outputs.
        if ((0xdffL & dirtyFlags) != 0L) {
            // 0x805 is primaryIntegralNeed, the model or rebind-all.
            if ((0x805L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    primaryIntegralNeedField = viewModel.primaryIntegralNeed;
                }
                // Re-registering on each pass moves the slot 0 listener to the current model's
                // field, or drops it when the field is null.
                updateRegistration(0, primaryIntegralNeedField);
                // DynamicUtil.safeUnbox turns a null Integer into 0, so a missing model or field
                // shows "0", not "null".
                primaryIntegralNeedString = String.valueOf(DynamicUtil.safeUnbox(primaryIntegralNeedField != null ? primaryIntegralNeedField.get() : null));
            }
            if ((0x806L & dirtyFlags) != 0L) {
                ObservableField<Integer> intermediateStatusField;
                if (viewModel != null) {
                    intermediateStatusField = viewModel.intermediateStatus;
                } else {
                    intermediateStatusField = null;
                }
                updateRegistration(1, intermediateStatusField);
                // status 1: reward can be collected, status 2: reward already collected
                int status = DynamicUtil.safeUnbox(intermediateStatusField != null ? intermediateStatusField.get() : null);
                int received;
                // Example: status 2 gives received = 1, the received string and a disabled button;
                // status 1 gives the get string and an enabled button; 0 or null gives the get
                // string and a disabled button.
                if (status == 2) {
                    received = 1;
                } else {
                    received = 0;
                }
                if (status == 1) {
                    intermediateEnabled = true;
                } else {
                    intermediateEnabled = false;
                }
                if ((0x806L & dirtyFlags) != 0L) {
                    if (received != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                intermediateButtonText = received != 0 ? R.string.campaign_task_received : R.string.sign_in_get;
            }
            // The commands, list models and layout are plain fields, not observables, so they are
            // read again only when the model itself or everything is dirty.
            if ((0x804L & dirtyFlags) != 0L && viewModel != null) {
                listLayout = viewModel.listLayout;
                advancedListModel = viewModel.advancedListModel;
                advancedReceiveCommand = viewModel.advancedClickCommand;
                intermediateListModel = viewModel.intermediateListModel;
                primaryReceiveCommand = viewModel.primaryClickCommand;
                primaryListModel = viewModel.primaryListModel;
                intermediateReceiveCommand = viewModel.intermediateClickCommand;
            } else {
                intermediateReceiveCommand = null;
                primaryListModel = null;
                primaryReceiveCommand = null;
                intermediateListModel = null;
                advancedReceiveCommand = null;
                advancedListModel = null;
                listLayout = null;
            }
            // Feeds rewardCountTextView; otherwise null, but the view is then not written.
            if ((0x80cL & dirtyFlags) != 0L) {
                ObservableField<Integer> advancedIntegralNeedField;
                if (viewModel != null) {
                    advancedIntegralNeedField = viewModel.advancedIntegralNeed;
                } else {
                    advancedIntegralNeedField = null;
                }
                updateRegistration(3, advancedIntegralNeedField);
                advancedIntegralNeedString = String.valueOf(DynamicUtil.safeUnbox(advancedIntegralNeedField != null ? advancedIntegralNeedField.get() : null));
            } else {
                advancedIntegralNeedString = null;
            }
            // The advanced status drives the top button with the same rules as the intermediate
            // tier.
            if ((0x814L & dirtyFlags) != 0L) {
                ObservableField<Integer> advancedStatusField;
                if (viewModel != null) {
                    advancedStatusField = viewModel.advancedStatus;
                } else {
                    advancedStatusField = null;
                }
                // Slot 4 is re-registered on each recompute so later status changes set 0x10.
                updateRegistration(4, advancedStatusField);
                int status = DynamicUtil.safeUnbox(advancedStatusField != null ? advancedStatusField.get() : null);
                int received;
                if (status == 2) {
                    received = 1;
                } else {
                    received = 0;
                }
                if (status == 1) {
                    advancedEnabled = true;
                } else {
                    advancedEnabled = false;
                }
                if ((0x814L & dirtyFlags) != 0L) {
                    if (received != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                advancedButtonText = received != 0 ? R.string.campaign_task_received : R.string.sign_in_get;
            } else {
                // These defaults are never applied, because the top button block uses the same
                // 0x814 mask.
                advancedEnabled = false;
                advancedButtonText = 0;
            }
            // Gold for the intermediate tier goes to fourthTextView.
            if ((0x824L & dirtyFlags) != 0L) {
                ObservableField<Integer> intermediateGoldField;
                if (viewModel != null) {
                    intermediateGoldField = viewModel.intermediateGold;
                } else {
                    intermediateGoldField = null;
                }
                updateRegistration(5, intermediateGoldField);
                intermediateGoldString = String.valueOf(DynamicUtil.safeUnbox(intermediateGoldField != null ? intermediateGoldField.get() : null));
            } else {
                intermediateGoldString = null;
            }
            // Gold for the advanced tier goes to pointsTextView.
            if ((0x844L & dirtyFlags) != 0L) {
                ObservableField<Integer> advancedGoldField;
                if (viewModel != null) {
                    advancedGoldField = viewModel.advancedGold;
                } else {
                    advancedGoldField = null;
                }
                updateRegistration(6, advancedGoldField);
                advancedGoldString = String.valueOf(DynamicUtil.safeUnbox(advancedGoldField != null ? advancedGoldField.get() : null));
            } else {
                advancedGoldString = null;
            }
            // Needed amount for the intermediate tier goes to thirdTextView.
            if ((0x884L & dirtyFlags) != 0L) {
                ObservableField<Integer> intermediateIntegralNeedField;
                if (viewModel != null) {
                    intermediateIntegralNeedField = viewModel.intermediateIntegralNeed;
                } else {
                    intermediateIntegralNeedField = null;
                }
                updateRegistration(7, intermediateIntegralNeedField);
                intermediateIntegralNeedString = String.valueOf(DynamicUtil.safeUnbox(intermediateIntegralNeedField != null ? intermediateIntegralNeedField.get() : null));
            } else {
                intermediateIntegralNeedString = null;
            }
            // The primary status drives the middle button.
            if ((0x904L & dirtyFlags) != 0L) {
                ObservableField<Integer> primaryStatusField;
                if (viewModel != null) {
                    primaryStatusField = viewModel.primaryStatus;
                } else {
                    primaryStatusField = null;
                }
                updateRegistration(8, primaryStatusField);
                int status = DynamicUtil.safeUnbox(primaryStatusField != null ? primaryStatusField.get() : null);
                int received;
                if (status == 2) {
                    received = 1;
                } else {
                    received = 0;
                }
                if (status == 1) {
                    primaryEnabled = true;
                } else {
                    primaryEnabled = false;
                }
                if ((0x904L & dirtyFlags) != 0L) {
                    if (received != 0) {
                        dirtyFlags = 0x20000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x10000L | dirtyFlags;
                    }
                }
                primaryButtonText = received != 0 ? R.string.campaign_task_received : R.string.sign_in_get;
            } else {
                primaryButtonText = 0;
                primaryEnabled = false;
            }
            // 0xc04 is primaryGold (0x400), the model or rebind-all; the result goes to
            // secondTextView.
            if ((0xc04L & dirtyFlags) != 0L) {
                ObservableField<Integer> primaryGoldField;
                if (viewModel != null) {
                    primaryGoldField = viewModel.primaryGold;
                } else {
                    primaryGoldField = null;
                }
                updateRegistration(10, primaryGoldField);
                primaryGoldString = String.valueOf(DynamicUtil.safeUnbox(primaryGoldField != null ? primaryGoldField.get() : null));
            } else {
                primaryGoldString = null;
            }
        } else {
            primaryButtonText = 0;
            intermediateReceiveCommand = null;
            primaryIntegralNeedString = null;
            intermediateIntegralNeedString = null;
            primaryListModel = null;
            advancedGoldString = null;
            advancedIntegralNeedString = null;
            primaryReceiveCommand = null;
            advancedEnabled = false;
            intermediateEnabled = false;
            advancedButtonText = 0;
            intermediateListModel = null;
            advancedListModel = null;
            listLayout = null;
            advancedReceiveCommand = null;
            primaryEnabled = false;
            intermediateGoldString = null;
            intermediateButtonText = 0;
            primaryGoldString = null;
        }
        String integralString;
        // Unlike the other values, this one comes from CampaignCenter.newInstance() rather than
        // the view model, so a model swap (0x4) does not refresh it.
        if ((0xa00L & dirtyFlags) != 0L) {
            ObservableField<Integer> integral = CampaignCenter.newInstance().integral;
            // Slot 9 keeps listening to that integral, so its changes alone set 0x200.
            updateRegistration(9, integral);
            integralString = String.valueOf(DynamicUtil.safeUnbox(integral != null ? integral.get() : null));
        } else {
            integralString = null;
        }
        // The same mask as the compute step ensures integralString is non-null whenever it is
        // written.
        if ((0xa00L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.integralTextView, integralString);
        }
        if ((0x80cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rewardCountTextView, advancedIntegralNeedString);
        }
        if ((0x844L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.pointsTextView, advancedGoldString);
        }
        // Each grid gets the shared listLayout with its own list model: the top grid takes
        // advancedListModel, the middle grid primaryListModel and the bottom grid
        // intermediateListModel.
        if ((0x804L & dirtyFlags) != 0L) {
            // LayoutManagers.grid(4) lays the items out four per row.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.topRecyclerView, listLayout, advancedListModel,
                    LayoutManagers.grid(4), false, (ReplyCommand) null, false, 0);
            // Each button's click runs that tier's command, for example the top button runs
            // advancedClickCommand.
            ViewBindingAdapters.clickCommand(this.topButton, advancedReceiveCommand, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.middleRecyclerView, listLayout, primaryListModel,
                    LayoutManagers.grid(4), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.middleButton, primaryReceiveCommand, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.bottomRecyclerView, listLayout, intermediateListModel,
                    LayoutManagers.grid(4), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.bottomButton, intermediateReceiveCommand, false);
        }
        // Enabled state and text are written together, so a received tier always shows both the
        // disabled state and the received string.
        if ((0x814L & dirtyFlags) != 0L) {
            this.topButton.setEnabled(advancedEnabled);
            this.topButton.setText(advancedButtonText);
        }
        // Needed amount for the primary tier.
        if ((0x805L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, primaryIntegralNeedString);
        }
        if ((0xc04L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, primaryGoldString);
        }
        // The middle button follows the primary tier's status.
        if ((0x904L & dirtyFlags) != 0L) {
            this.middleButton.setEnabled(primaryEnabled);
            this.middleButton.setText(primaryButtonText);
        }
        if ((0x884L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.thirdTextView, intermediateIntegralNeedString);
        }
        if ((0x824L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.fourthTextView, intermediateGoldString);
        }
        // The bottom button follows the intermediate tier's status from slot 1.
        if ((0x806L & dirtyFlags) != 0L) {
            this.bottomButton.setEnabled(intermediateEnabled);
            this.bottomButton.setText(intermediateButtonText);
        }
    }

    /**
     * Builds the binding on an already inflated root that must carry the exact layout tag string.
     */
    public static CampaignIntegralRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or an untagged view, makes this throw before any
        // view lookup is attempted.
        if (!"layout/fragment_campaign_integral_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignIntegralRewardBinding(bindingComponent, view);
    }
}
