/*
 * Loads an activity's tasks from the server and turns each one into a row view model for a list
 * with two layouts. onLoad sorts the tasks by status and prepends a synthetic first action built
 * from the activity's id, title and content. createTaskItem then maps that synthetic action to a
 * header row and every other action to an ActivityTaskActionViewModel. For online_time tasks,
 * progress is overridden with the online time tracked locally by OnlineTimeManager, but only when
 * the current day type matches this activity's type.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;
import android.databinding.ObservableMap;
import android.support.annotation.StringRes;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * Provide [ActivityTaskAction] items
 * <p>
 * Special process:
 * 虚拟一个类型为first的Action 放置到列表的第一位
 * 单独计算在线时长，动态调整Online_Time的完成值
 */
public class ActivityTaskListModel extends DataListModel {

    // 各活动类型的红点数量
    private ObservableMap<String, Integer> redPointMap;
    String activityId, activityTitle, activityContent;
    private String activityType;

    @Override
    public ListItemViewModel getItemViewModel(Object itemData) {
        // Casts to ActivityTaskAction, which is the only type onLoad delivers.
        return createTaskItem((ActivityTaskAction) itemData);
    }

    public ActivityTaskListModel(Context context, @StringRes int emptyTipId, String activityId, String activityTitle, String activityContent, String activityType, ObservableMap<String, Integer> pointMap) {
        super(context, emptyTipId);

        this.activityId = activityId;
        this.activityTitle = activityTitle;
        this.redPointMap = pointMap;
        this.activityContent = activityContent;
        this.activityType = activityType;
    }

    @Override
    public void onBind(ItemView itemView, int index, ListItemViewModel data) {
        // The layout chosen here must agree with createTaskItem: the header layout binds an
        // ActivityTaskTopViewModel and the content layout binds an ActivityTaskActionViewModel.
        if (((ActivityTaskAction) data.getItem()).isFirst()) {
            itemView.set(BR.ActivityTaskContentTopItemViewModel, R.layout.item_activity_task_content_top);
        } else {
            itemView.set(BR.ActivityTaskContentItemViewModel, R.layout.item_activity_task_content);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two view types: the header row and the task rows.
        return 2;
    }

    /**
     * The builder to create activity task item view model.
     */
    public ListItemViewModel<ActivityTaskAction> createTaskItem(ActivityTaskAction action) {
        ListItemViewModel viewModel;
        if (action.isFirst()) {
            viewModel = new ActivityTaskTopViewModel(context, action);
        } else {
            // 统一处理在线时长
            if ("online_time".equals(action.getActionFlag())) {
                // Local progress is applied only when today's type, as last computed by
                // OnlineTimeManager, matches the activity. For example, on a weekend day a weekend
                // activity's online_time task is adjusted, but a weekday activity's task keeps the
                // server values.
                if (OnlineTimeManager.getInstance(context).isWeekend()) {
                    if ("weekend".equals(activityType))
                        applyLocalProgress(action);
                } else if ("weekday".equals(activityType))
                    applyLocalProgress(action);
            }
            // Header rows return before this point, so only task rows touch the red-point map.
            viewModel = new ActivityTaskActionViewModel(context, action, activityType, redPointMap);
        }
        return viewModel;
    }

    /**
     * Override an action - set completeQuantity with local caching.
     */
    private void applyLocalProgress(ActivityTaskAction action) {
        // The reward time is in milliseconds; for example, 1,800,000 ms gives 1800000 / 1000 / 60
        // = 30 minutes of completeQuantity.
        long onlineTime = OnlineTimeManager.getInstance(context).getCurrentRewardTime();
        switch (action.getStatus()) {
            case 0: {
                // For an unfinished task, a reward time of zero, as before the timer's first
                // counting tick, leaves the server's completeQuantity in place.
                if (onlineTime != 0)
                    action.setCompleteQuantity((int) onlineTime / 1000 / 60);
                break;
            }
            case 1:
            case 2:
                // 已完成的任务，设置完成次数
                action.setCompleteQuantity(action.getQuantity());
                break;
        }
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        ActivityWebApi.getActivityTaskActions(context, activityType, new OnResponseListener<List<ActivityTaskAction>>() {
            @Override
            public void onSuccess(List<ActivityTaskAction> actions) {
                onListLoaded(actions);
            }

            public void onListLoaded(List<ActivityTaskAction> actions) {
                // 按任务的状态排序
                Collections.sort(actions, (o1, o2) -> {
                    int status1 = o1.getStatus() * 2, status2 = o2.getStatus() * 2;
                    status1 = status1 == 0 ? 3 : status1;
                    status2 = status2 == 0 ? 3 : status2;
                    return status1 - status2;
                });
                // The synthetic header is inserted after sorting so it stays at index 0; the list
                // received from the server is modified in place.
                actions.add(0, new ActivityTaskAction(activityId, activityTitle, activityContent, true));
                // 通知加载完成
                listener.onSuccess(actions);
            }

            @Override
            public void onError(int code, String message) {
                // Errors are shown through WebErrorHandler and also forwarded to the list's own
                // listener.
                WebErrorHandler.handleError(context, code);
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int status) {
                WebErrorHandler.handleServerError(context, status);
                listener.onServerError(status);
            }
        });
    }
}
