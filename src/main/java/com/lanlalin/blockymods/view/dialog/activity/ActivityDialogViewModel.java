/*
 * Builds the state behind an activity dialog: one content page view model per task title, and a
 * tab list model over the same titles. All of them share one status map and one selected-tab
 * field. The constructor runs initView, initItems and initData in that order. initItems creates
 * taskListModel, and selectTab returns early while it is null. A tab click goes through
 * tabSelectCommand to selectTab, which sets the shared field, moves the selected flag in the list
 * model and scrolls the content list.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasDataListLayout;
import com.lanlalin.blockymods.databinding.DialogActivityBinding;
import com.lanlalin.blockymods.entity.ActivityTaskTitle;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;

public class ActivityDialogViewModel extends ViewModel {
    private Activity activity;
    private List<ActivityTaskTitle> titles;

    public ActivityTaskTitleListModel taskListModel;

    private DialogActivityBinding binding;
    public ReplyCommand closeCommand = new ReplyCommand(() -> finishActivity());
    public ChristmasDataListLayout christmasActivityModel = new ChristmasDataListLayout();


    /**
     * Every position gets the same variable and layout, so all content pages use one item layout
     * whatever the position or item.
     */
    public me.tatarka.bindingcollectionadapter.ItemViewSelector<ActivityTaskDialogViewModel> itemBinding = new BaseItemViewSelector<ActivityTaskDialogViewModel>() {
        @Override
        public void select(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ActivityTaskDialogViewModel item) {
            bindItem(itemBinding, position, item);
        }

        public void bindItem(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ActivityTaskDialogViewModel item) {
            itemBinding.set(BR.ActivityTaskContentViewModel, R.layout.content_activity_task_content_page);
        }
    };

    public ObservableList<ActivityTaskDialogViewModel> items = new ObservableArrayList<>();

    public ReplyCommand<Integer> tabSelectCommand = new ReplyCommand<>(index -> selectTab(index));

    public ObservableField<Integer> selectedTab = new ObservableField<>(0);
    private ObservableMap<String, Integer> statusMap = new ObservableArrayMap<>();

    public ActivityDialogViewModel(Activity activity, List<ActivityTaskTitle> titles, DialogActivityBinding binding) {
        this.activity = activity;
        this.titles = titles;
        this.binding = binding;
        initView();
        initItems();
        initData();
    }

    void finishActivity() {
        // Skips finish when the activity is null or already finishing, so repeated close clicks
        // don't call finish twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    protected void initView() {

    }

    /**
     * Field initializers have already run when the constructor calls this, so statusMap and items
     * exist, while a null titles list would throw in the loop. Each title type starts at status 0
     * in the shared map, and titles with the same type share one entry.
     */
    protected void initItems() {
        boolean needShowRedPoint = false;
        int statusCount = 0;
        for (ActivityTaskTitle title: titles) {
            statusMap.put(title.getTitleType(), 0);
            items.add(new ActivityTaskDialogViewModel(activity, title.getContent(), title.getDateDesc(), title.getPic(), title.getTitleType(), statusMap));
            // Counts titles whose status is 1. For example, statuses 0, 1, 1 give 2, and any count
            // above 0 broadcasts true on the red-point token.
            statusCount = title.getStatus() == 1 ? ++statusCount : statusCount;
        }
        Messenger.getDefault().send(statusCount > 0 ? true : needShowRedPoint, "token.activity.red.point");
        taskListModel = new ActivityTaskTitleListModel(activity, R.string.no_data, titles, selectedTab, statusMap);
    }

    protected void initData() {

    }

    void selectTab(int position) {
        if (taskListModel == null) {
            return;
        }
        selectedTab.set(position);
        taskListModel.updateSelection(position);
        // Brings the content page at the same index as the tab into view. It is skipped when the
        // binding or its recycler view is null.
        scrollToTab(position);
    }

    private void scrollToTab(int position) {
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
