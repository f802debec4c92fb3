/*
 * Holds the list model for one help section's entries and a command that opens the contact dialog;
 * the context is kept so the dialog can be built.
 */
package com.lanlalin.blockymods.view.fragment.helpdetail;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.HelpDetailInfo;
import com.lanlalin.blockymods.view.dialog.HelpContactDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class HelpDetailViewModel extends ViewModel {

    public ReplyCommand dialogCommand = new ReplyCommand(ShowDialogAction.create(this));
    private Context context;
    public HelpDetailListModel listModel;

    public HelpDetailViewModel(Context context, List<HelpDetailInfo> detailInfos) {
        this.context = context;
        listModel = new HelpDetailListModel(context, R.string.no_data, detailInfos);
    }

    /**
     * Passes true as the dialog's second argument, while the contact entry in HelpViewModel passes
     * false.
     */
    final void showDialog() {
        HelpContactDialog dialog = new HelpContactDialog(context, true);
        dialog.show();
    }
}
