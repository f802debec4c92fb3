/*
 * Wraps one task title as a tab list item. A click writes the title's stored position into the
 * selected-position field it shares with the dialog. Building an item broadcasts true on the
 * red-point token when the title's status is 1.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.entity.ActivityTaskTitle;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class ActivityTaskItemViewModel extends ListItemViewModel {

    public ReplyCommand itemClickCommand = new ReplyCommand(() -> selectPosition());

    private ObservableField<Integer> selectedPosition;

    public ObservableMap<String, Integer> statusMap;

    @Override
    public Object getItem() {
        return getActivityTaskTitle();
    }

    public ActivityTaskItemViewModel(Context context, ActivityTaskTitle title, ObservableField<Integer> selectedPosition, ObservableMap<String, Integer> statusMap) {
        super(context, title);
        this.selectedPosition = selectedPosition;
        this.statusMap = statusMap;

        // This runs on every construction, so a rebuilt list sends the flag again for each title
        // with status 1.
        if (title.getStatus() == 1) {
            Messenger.getDefault().send(true, "token.activity.red.point");
        }
    }

    void selectPosition() {
        // The position comes from onLoad in the list model, which numbers titles 0 to n-1 in list
        // order.
        selectedPosition.set(((ActivityTaskTitle) item).getPosition());
    }

    public ActivityTaskTitle getActivityTaskTitle() {
        return (ActivityTaskTitle) super.getItem();
    }
}
