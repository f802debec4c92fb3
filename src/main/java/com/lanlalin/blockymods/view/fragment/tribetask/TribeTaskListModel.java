/*
 * Loads one tab's tasks for the data list widget. DataListModel calls onLoad, which sends the
 * group or personal request according to tabType and passes refreshFlag as the request type. The
 * response hands the tasks to the listener and writes refresh timing and cost into observable
 * fields owned by TribeTaskPageViewModel. Each task becomes a TribeTaskItemViewModel bound to
 * item_tribe_task. loading goes true before each request and back to false on every outcome.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeTask;
import com.lanlalin.blockymods.entity.TribeTaskList;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.tendcloud.tenddata.TCAgent;

import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TribeTaskListModel extends DataListModel<TribeTaskList> {
    /**
     * These fields belong to TribeTaskPageViewModel and are passed in, so writes here reach its
     * countdown and bindings; remainTime may be null.
     */
    private ObservableField<Boolean> loading;
    private ObservableField<Long> remainTime;
    private ObservableField<Integer> currencyType;
    private ObservableField<Integer> currencyCost;
    private ObservableField<Integer> flushTime;
    private int tabType;
    /**
     * 0 for a normal load and 1 after the page's refresh command. It keeps its last value until
     * setRefreshFlag is called again.
     */
    private int refreshFlag = 0;

    public TribeTaskListModel(Context context, int empty,
                              int tabType,
                              ObservableField<Integer> flushTime,
                              ObservableField<Boolean> loading,
                              ObservableField<Integer> currencyType,
                              ObservableField<Integer> currencyCost,
                              ObservableField<Long> remainTime) {
        // empty receives a string resource id; the page view model passes R.string.tribe_no_task.
        super(context, empty);
        this.tabType = tabType;
        this.flushTime = flushTime;
        this.loading = loading;
        this.currencyType = currencyType;
        this.currencyCost = currencyCost;
        this.remainTime = remainTime;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.TribeTaskPageItemViewModel, R.layout.item_tribe_task);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel<TribeTaskList> getItemViewModel(TribeTaskList item) {
        return createItemViewModel(item);
    }

    public ListItemViewModel<TribeTaskList> createItemViewModel(TribeTaskList task){
        return new TribeTaskItemViewModel(context, task, tabType);
    }

    @Override
    public void onLoad(OnResponseListener<List<TribeTaskList>> listener) {
        // Any tabType other than 0 or 1 never calls the listener. The refresh event is logged when
        // the request is sent, and the success event is logged later from the callback.
        switch (tabType){
            case 0:
                requestGroupTasks(refreshFlag, flushTime, listener);
                if(refreshFlag == 1){
                    TCAgent.onEvent(context, "clan_task_group_refresh");
                }
                break;
            case 1:
                requestPersonalTasks(refreshFlag, flushTime, listener);
                if(refreshFlag == 1){
                    TCAgent.onEvent(context, "clan_task_personal_refresh");
                }
                break;
        }
    }

    @Override
    public String getRefreshToken() {
        // The tabType suffix keeps the two pages' tokens apart; tab 1, for example, listens on
        // token.tribe.task.refresh1.
        return "token.tribe.task.refresh" + tabType;
    }

    public void setRefreshFlag(int flag){
        this.refreshFlag = flag;
    }

    public void requestGroupTasks(final int type, final ObservableField<Integer> flushTime, final OnResponseListener<List<TribeTaskList>> listener){

        loading.set(true);
        TribeRequests.getTribeTaskReward(context, type, new OnResponseListener<TribeTask>() {
            @Override
            public void onSuccess(TribeTask tribeTask) {
                // The listener gets the tasks first, then the refresh info and the money message
                // are updated, and loading clears last.
                listener.onSuccess(tribeTask.getTasks());

                //获取下次刷新时间
                updateRefreshInfo(tribeTask, flushTime);
                Messenger.getDefault().sendNoMsg("token.refresh.money");

                loading.set(false);

                if(type == 1){
                    TCAgent.onEvent(context, "clan_task_group_refresh_suc");
                }
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
                loading.set(false);
                // Codes 5006, 5007, 7004 and 7017 show tips; other codes only reach the listener.
                switch (code){
                    case 5006:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_enough_diamond);
                        break;
                    case 5007:
                        TipToastUtils.showNegativeTip(context, R.string.gold_not_enough);
                        break;
                    case 7004:
                        TipToastUtils.showNegativeTip(context,R.string.tribe_not_elder);
                        break;
                    case 7017:
                        TipToastUtils.showNegativeTip(context,R.string.tribe_not_refresh);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
                loading.set(false);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,code));
            }
        });
    }

    /**
     * Same flow as requestGroupTasks with a different request. The tasks are reordered so a taskId
     * of 0 comes first, and code 7004 shows no tip.
     */
    public void requestPersonalTasks(final int type, final ObservableField<Integer> flushTime, final OnResponseListener<List<TribeTaskList>> listener){
        loading.set(true);
        TribeRequests.getTribeTask(context, type, new OnResponseListener<TribeTask>() {
            @Override
            public void onSuccess(TribeTask tribeTask) {
                //0.0任务在前面
                listener.onSuccess(moveZeroTaskToFront(tribeTask));
                //获取下次刷新时间
                updateRefreshInfo(tribeTask, flushTime);
                Messenger.getDefault().sendNoMsg("token.refresh.money");

                loading.set(false);

                if(type == 1){
                    TCAgent.onEvent(context, "clan_task_personal_refresh_suc");
                }
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
                loading.set(false);
                switch (code){
                    case 5006:
                        TipToastUtils.showNegativeTip(context,R.string.tribe_not_enough_diamond);
                        break;
                    case 5007:
                        TipToastUtils.showNegativeTip(context,R.string.gold_not_enough);
                        break;
                    case 7017:
                        TipToastUtils.showNegativeTip(context,R.string.tribe_not_refresh);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
                loading.set(false);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,code));
            }
        });
    }

    /**
     * Removes the first task with taskId 0 through the iterator, reinserts it at index 0, and
     * stops, so the iterator is never used after the direct insert. For ids [5, 0, 7, 0] the
     * result is [0, 5, 7, 0]. The list is changed in place.
     */
    private List<TribeTaskList> moveZeroTaskToFront(TribeTask tribeTask){
        //0.0任务在前面
        Iterator<TribeTaskList> it = tribeTask.getTasks().iterator();
        while(it.hasNext()){
            TribeTaskList task = it.next();
            if(task.getTaskId() == 0){
                it.remove();
                tribeTask.getTasks().add(0, task);
                break;
            }
        }
        return tribeTask.getTasks();

    }

    /**
     * remainTime is written only when the page passed one in, which happens only for tab 0.
     */
    private void updateRefreshInfo(TribeTask tribeTask, ObservableField<Integer> flushTime){
        flushTime.set(tribeTask.getNextFreeFlushTime());
        currencyType.set(tribeTask.getCurrencyType());
        currencyCost.set(tribeTask.getCurrencyCost());
        if (remainTime != null) {
            remainTime.set(tribeTask.getRemainTime());
        }

    }

}
