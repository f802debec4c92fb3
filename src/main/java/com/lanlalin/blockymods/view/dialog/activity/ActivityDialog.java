/*
 * Hosts the online activity dialog screen. It reads a JSON array of task titles from the launching
 * intent's "activity.task.title" extra and parses it with Gson into a list. It then hands that
 * list, together with the binding, to a new ActivityDialogViewModel. getViewModel and
 * bindViewModel delegate to createViewModel and attachViewModel, and the latter sets the view
 * model as the layout's data-binding variable. Opening the screen also records an analytics event.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogActivityBinding;
import com.lanlalin.blockymods.entity.ActivityTaskTitle;
import com.lanlalin.common.base.app.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线活动弹窗
 */

public class ActivityDialog extends BaseActivity<DialogActivityBinding, ActivityDialogViewModel> {

    @Override
    protected void bindViewModel(DialogActivityBinding binding, ActivityDialogViewModel viewModel) {
        attachViewModel(binding, viewModel);
    }

    @Override
    protected ActivityDialogViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_activity;
    }

    protected ActivityDialogViewModel createViewModel() {
        ActivityDialogViewModel viewModel;
        // Any failure while reading or parsing the extra, such as malformed JSON, is caught, so
        // the dialog is still given a view model built on an empty task list.
        try {
            String activityTaskTitleStr = getIntent().getStringExtra("activity.task.title");
            // The anonymous TypeToken subclass captures the generic List<ActivityTaskTitle> type,
            // which a plain class literal would lose to erasure.
            List<ActivityTaskTitle> activityTaskList = new Gson().fromJson(activityTaskTitleStr, new TypeToken<List<ActivityTaskTitle>>() {
            }.getType());
            viewModel = new ActivityDialogViewModel(this, activityTaskList, binding);
        } catch (Exception e) {
            e.printStackTrace();
            viewModel = new ActivityDialogViewModel(this, new ArrayList<ActivityTaskTitle>(), binding);
        }
        return viewModel;
    }

    protected void attachViewModel(DialogActivityBinding binding, ActivityDialogViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 埋点：打开活动弹窗
        TCAgent.onEvent(this, "active_time");
    }
}
