/*
 * Shows a full-screen choice between a public and a private room and reports the label the user
 * taps to a listener set by the caller. The dialog builds its own two-entry list from string
 * resources and binds the layout with itself as view model. TypeListModel wraps that list, and a
 * messenger subscription carries taps from TypeItemViewModel through SelectTypeAction to
 * onTypeSelected.
 */
package com.lanlalin.blockymods.view.dialog.choosetype;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.PartyChooseTypeDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;

import java.util.ArrayList;

public class ChooseTypeDialog extends FullScreenDialog {

    public ReplyCommand dismissCommand = new ReplyCommand(DismissAction.create(this));

    private OnDataListener<String> listener;

    public TypeListModel listModel;

    public ChooseTypeDialog(@NonNull Context context) {
        super(context);
        initView();
        initAdapter();
        registerMessenger();
    }

    public void initView() {
        final PartyChooseTypeDialogBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_party_choose_type, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void initAdapter() {
        // Public comes first and private second. The selected value is the localized label itself,
        // so listeners must compare it against these same resources, and TypeItemViewModel uses
        // the private label to set isPrivate.
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.party_create_party_room_public));
        list.add(context.getString(R.string.party_create_party_room_private));
        listModel = new TypeListModel(context, R.string.no_data, list);
    }

    public void setOnSelectListener(OnDataListener<String> listener) {
        this.listener = listener;
    }

    // Receives the room type sent by a clicked list item
    public void registerMessenger() {
        Messenger.getDefault().register(this, "party.select.game.type", String.class, SelectTypeAction.create(this));
    }

    /* operate methods */

    void onTypeSelected(String type) {
        // The selection is dropped when no listener has been set yet.
        if (listener != null) {
            listener.onSuccess(type);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            Messenger.getDefault().unregister(this);
            cancel();
        }
    }
}
