/*
 * Ties the author dialog to its list. It builds an AuthorListModel with the no_data string as the
 * empty message and exposes it, together with an AuthorListLayout, for binding. dismissCommand
 * calls back through DismissAction to close the dialog it was given.
 */
package com.lanlalin.blockymods.view.dialog.authorlist;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.AuthorInfo;

import java.util.List;

public class AuthorListViewModel extends ViewModel
{
    public AuthorListModel listModel;
    public AuthorListLayout layoutModel = new AuthorListLayout();
    private AuthorListDialog dialog;
    public ReplyCommand dismissCommand = new ReplyCommand<>(DismissAction.create(this));

    public AuthorListViewModel(Context context, AuthorListDialog dialog, List<AuthorInfo> authors, boolean _showAction)
    {
        this.dialog=dialog;
        listModel = new AuthorListModel(context, R.string.no_data,authors,_showAction);
    }

    final void dismissDialog() {
        dialog.dismiss();
    }
}
