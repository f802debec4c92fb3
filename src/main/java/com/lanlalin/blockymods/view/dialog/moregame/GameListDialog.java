/*
 * Full-screen dialog that shows a titled, non-paged list of games for one type string. The
 * constructor stores the type and title, inflates the layout and binds it to this dialog, then
 * creates a GameListModel for that type.
 */
package com.lanlalin.blockymods.view.dialog.moregame;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.MoreGameByDataDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

public class GameListDialog extends FullScreenDialog {
    public ObservableField<String> title = new ObservableField<>("");
    public ReplyCommand closeCommand = new ReplyCommand(this::dismissDialog);
    /**
     * listLayout supplies the list container inflation for the binding.
     */
    public MoreGameListLayout listLayout = new MoreGameListLayout();
    public DataListModel listModel;

    private String type;

    public GameListDialog(@NonNull Context context, String type, String title) {
        super(context);

        // type must be set before initList, which passes it to the list model.
        this.type = type;
        this.title.set(title);

        bindView();
        initList();
    }

    private void bindView(){
        MoreGameByDataDialogBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_more_game_by_data, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void initList(){
        listModel = new GameListModel(context, R.string.category_no_data, type);
    }

    final void dismissDialog(){
        // Only dismisses while showing, so a repeated close command does nothing.
        if (isShowing()){
            dismiss();
        }
    }
}
