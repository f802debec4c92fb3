/*
 * Holds bindable public fields for a full-screen game dialog (title, paged list model, close
 * command, category layout), left unassigned here; the protected constructor passes a null context
 * to the superclass.
 */
package com.lanlalin.blockymods.view.dialog.moregame;

import android.databinding.ObservableField;

import com.lanlalin.blockymods.view.fragment.category.CategoryPageListLayout;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class BaseGameDialog extends FullScreenDialog {
    public ObservableField<String> title;
    public GamePageListModel listModel;
    public ReplyCommand closeCommand;
    public CategoryPageListLayout categoryModel;

    protected BaseGameDialog() {
        super(null);
    }
}
