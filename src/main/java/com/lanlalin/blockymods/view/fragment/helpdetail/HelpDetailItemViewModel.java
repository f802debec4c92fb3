/*
 * Holds one question and answer row with two observable flags that a bound layout can watch;
 * toggleCommand flips both through ToggleAnswerAction.
 */
package com.lanlalin.blockymods.view.fragment.helpdetail;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.HelpDetailInfo;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class HelpDetailItemViewModel extends ListItemViewModel<HelpDetailInfo> {

    public ObservableField<Boolean> isExpanded = new ObservableField<>(true);
    public ObservableField<Boolean> isAnswerShown = new ObservableField<>(false);

    public ReplyCommand toggleCommand = new ReplyCommand(ToggleAnswerAction.create(this));

    public HelpDetailItemViewModel(Context context, HelpDetailInfo item) {
        super(context, item);
    }

    /**
     * The flags always stay opposite. They start as true and false; one toggle copies isExpanded
     * into isAnswerShown and then inverts isExpanded, giving false and true, and the next toggle
     * gives true and false. Swapping the two lines would break this.
     */
    final void toggleAnswer() {
        isAnswerShown.set(isExpanded.get());
        isExpanded.set(!isExpanded.get());
    }
}
