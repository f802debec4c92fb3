/*
 * View model for one room-type row. It holds the label in the ListItemViewModel base, flags
 * whether it is the private option, and on click publishes the label on the messenger token that
 * ChooseTypeDialog listens on.
 */
package com.lanlalin.blockymods.view.dialog.choosetype;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class TypeItemViewModel extends ListItemViewModel {

    public ObservableField<Boolean> isPrivate = new ObservableField<>(false);

    public ReplyCommand clickCommand = new ReplyCommand(TypeClickAction.create(this));

    @Override
    public Object getItem() {
        return getType();
    }

    public TypeItemViewModel(Context context, String type) {
        super(context, type);
        // Because equals is called on the resource string, a null type gives false rather than
        // throwing an exception; the public label also yields false.
        isPrivate.set(context.getString(R.string.party_create_party_room_private).equals(type));
    }

    final void sendSelection() {
        Messenger.getDefault().send(item, "party.select.game.type");
    }

    public String getType() {
        return (String) super.getItem();
    }
}
