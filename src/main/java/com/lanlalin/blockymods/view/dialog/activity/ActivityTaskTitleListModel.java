/*
 * Feeds the dialog's task titles into a data list as tab items, all bound to one layout and
 * variable. onLoad numbers each title, flags the last one, marks the first as selected and passes
 * the list to the listener at once, with no network call. Each item view model gets the shared
 * selected-position field and status map. updateSelection later moves the selected flag.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ActivityTaskTitle;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

public class ActivityTaskTitleListModel extends DataListModel {

    private List<ActivityTaskTitle> titles;
    private ObservableField<Integer> selectedPosition;
    private ObservableMap<String, Integer> statusMap;

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((ActivityTaskTitle) o);
    }


    public ActivityTaskTitleListModel(Context context, int emptyTips, List<ActivityTaskTitle> titles, ObservableField<Integer> selectedPosition, ObservableMap<String, Integer> statusMap) {
        super(context, emptyTips);
        this.titles = titles;
        this.selectedPosition = selectedPosition;
        this.statusMap = statusMap;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ActivityTaskTitleItemViewModel, R.layout.item_activity_task_title);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ActivityTaskTitle> createItemViewModel(ActivityTaskTitle item) {
        return new ActivityTaskItemViewModel(context, item, selectedPosition, statusMap);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        for (int i = 0; i < titles.size(); i++) {
            ActivityTaskTitle title = titles.get(i);
            // Enabled false marks the selected tab, the same rule updateSelection uses, so index 0
            // starts selected.
            if (i == 0) {
                title.setEnable(false);
            }
            // With three titles only index 2 is flagged last. With one title, index 0 is both
            // first and last.
            if (i + 1 == titles.size()) {
                title.setLast(true);
            }
            title.setPosition(i);
        }
        listener.onSuccess(titles);
    }

    public void updateSelection(int selectIndex) {
        if (getData() != null && !getData().isEmpty()) {
            // Only the title at selectIndex ends up disabled. For example, selectIndex 1 of three
            // titles gives enabled true, false, true, and an index out of range leaves all of them
            // enabled.
            for (int i = 0; i < getData().size(); i++) {
                ((ActivityTaskTitle) getData().get(i)).setEnable(i != selectIndex);
            }
        }
    }
}
