/*
 * Shows a full-screen dialog listing authors. The constructor stores the list, then inflates the
 * dialog_author_list layout and sets it as content. It binds an AuthorListViewModel that receives
 * this dialog, the list and the showAction flag.
 */
package com.lanlalin.blockymods.view.dialog.authorlist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AuthorListDialogBinding;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.greendao.entity.AuthorInfo;

import java.util.List;

public class AuthorListDialog extends FullScreenDialog
{
    public List<AuthorInfo> authors;


    public AuthorListDialog(@NonNull Context context, List<AuthorInfo> authors, boolean showAction)
    {
        super(context);
        this.authors = authors;
        // Runs only after authors is assigned, because the view model built in bindView is handed
        // that field.
        bindView(context, showAction);
    }

    private void bindView(Context context, boolean showAction)
    {
        AuthorListDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_author_list, null, false);
        setContentView(binding.getRoot());
        AuthorListViewModel viewModel = new AuthorListViewModel(context, this, authors, showAction);
        binding.setViewModel(viewModel);
    }
}
