/*
 * Binds one campaign task row: title, reward points and an action button whose text, colour,
 * background and enabled state follow the task's status. A single observable slot holds the view
 * model; bit 1 marks a new or wholly changed view model, bit 2 a change with field id 304, and bit
 * 4 a full refresh. executeBindings reads the task through the view model and hands its status to
 * DisplayResourceUtils for the button's look. The row and the button each get their own command
 * from the view model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.CampaignTask;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.activity.campaign.CampaignTaskViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemCampaignTaskBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final Button actionButton;
    private final TextView integralText;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private CampaignTaskViewModel mViewModel;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public ItemCampaignTaskBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);

        // Maps 4 tagged views: index 0 is the root layout, 1 the title, 2 the points text and 3
        // the action button.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag((Object) null);
        this.integralText = (TextView) bindings[2];
        this.integralText.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);

        this.setRootTag(root);

        this.invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 4 is the catch-all bit, covered by both mask 5 and mask 7 below.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Case 38 falls through into default after setting the flag, so it returns true; every other
     * id returns false without touching the view model.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;

        switch (variableId) {
            case 38:
                this.setViewModel((CampaignTaskViewModel) variable);
                variableSet = true;
            default:
                return variableSet;
        }
    }

    public void setViewModel(CampaignTaskViewModel ViewModel) {
        // Registering slot 0 moves the listener from the old view model to the new one.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Reports the change under the same id 38 that setVariable accepts.
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }


    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((CampaignTaskViewModel) object, fieldId);
            default:
                return false;
        }
    }


    private boolean onChangeViewModel(CampaignTaskViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // Field 304 raises bit 2, which only mask 7 covers, so it refreshes the task texts and
            // button look but not the click commands under mask 5.
            case 304:

                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        int integralReward = 0;
        String title = null;
        String actionText = null;
        ReplyCommand clickCommand = null;
        ReplyCommand goCommand = null;
        int textColor = 0;
        int status = 0;
        boolean clickable = false;
        Drawable background = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CampaignTaskViewModel viewModel = this.mViewModel;

        CampaignTask task = null;
        // Mask 7 covers every bit, so any pending change re-reads the task.
        if ((dirtyFlags & 7L) != 0) {

            // Commands are read only for bit 1 or 4; a field-304 change alone leaves them null,
            // but they are applied only under the same mask 5, so those nulls never reach the
            // views.
            if ((5L & dirtyFlags) != 0 && viewModel != null) {
                clickCommand = viewModel.clickCommand;
                goCommand = viewModel.goCommand;
            }

            if (viewModel != null) {
                task = viewModel.getTask();
            }
        }

        if ((dirtyFlags & 7L) != 0) {

            if (task != null) {
                title = task.getTaskName();
                integralReward = task.getIntegralReward();
                status = task.getStatus();
            }
            // Runs even when task is null: status and integralReward then stay 0, and the progress
            // helper receives null.
            actionText = DisplayResourceUtils.getCampaignTaskProgress(task);
            textColor = DisplayResourceUtils.getCampaignTaskTextColor(status);
            // The button is enabled only for status 1; for example status 2 gives a disabled
            // button with the colour and background DisplayResourceUtils returns for 2.
            clickable = status == 1;
            background = DisplayResourceUtils.getCampaignTaskBg(status);
        }

        if ((dirtyFlags & 5L) != 0) {
            // The whole row runs goCommand while the action button runs clickCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, goCommand, false);
            ViewBindingAdapters.clickCommand(this.actionButton, clickCommand, false);
        }

        // Points are turned into text with String.valueOf, so a missing task shows "0" on the
        // points view.
        if ((dirtyFlags & 7L) != 0) {
            // 任务名称
            TextViewBindingAdapter.setText(this.titleText, title);

            // 进度
            TextViewBindingAdapter.setText(this.actionButton, actionText);

            // 领取的积分
            TextViewBindingAdapter.setText(this.integralText, String.valueOf(integralReward));

            // 设置按钮背景
            ViewBindingAdapter.setBackground(this.actionButton, background);

            // 按钮颜色
            this.actionButton.setTextColor(textColor);

            // 设置按钮点击状态
            this.actionButton.setEnabled(clickable);
        }
    }

    /**
     * Accepts only a root tagged with this layout's marker string; any other tag, including null,
     * throws.
     */
    public static ItemCampaignTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_campaign_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemCampaignTaskBinding(bindingComponent, view);
        }
    }
}
