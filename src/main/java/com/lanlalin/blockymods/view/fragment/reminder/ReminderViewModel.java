/*
 * Holds the four notification switches on the reminder screen and keeps each one in step with a
 * boolean in shared preferences. The constructor loads each flag and uses true when nothing is
 * stored. Each ReplyCommand sends a tap through a small action class back to a method here. Sound,
 * shake and party-invite flip their flag and save it at once, while the news reminder changes only
 * through a callback.
 */
package com.lanlalin.blockymods.view.fragment.reminder;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.SharedUtils;

public class ReminderViewModel extends ViewModel {

    public ObservableField<Boolean> newsReminderEnabled = new ObservableField<>();
    public ObservableField<Boolean> soundEnabled = new ObservableField<>();
    public ObservableField<Boolean> shakeEnabled = new ObservableField<>();
    public ObservableField<Boolean> partyInviteEnabled = new ObservableField<>();
    public ReplyCommand newsReminderCommand = new ReplyCommand(NewsReminderClickAction.create(this));
    public ReplyCommand soundCommand = new ReplyCommand(SoundToggleAction.create(this));
    public ReplyCommand shakeCommand = new ReplyCommand(ShakeToggleAction.create(this));
    public ReplyCommand partyInviteCommand = new ReplyCommand(PartyInviteToggleAction.create(this));

    private Context context;

    public ReminderViewModel(Context context) {
        this.context = context;

        newsReminderEnabled.set(SharedUtils.getBoolean(context, "is_news_reminder", true));
        soundEnabled.set(SharedUtils.getBoolean(context, "is_sound", true));
        shakeEnabled.set(SharedUtils.getBoolean(context, "is_shake", true));
        partyInviteEnabled.set(SharedUtils.getBoolean(context, "is_receiver_party_invite", true));
    }

    final void onNewsReminderClick() {
        // The current flag chooses the call. If it is on, quiet hours are set and
        // DisableNewsAction later turns the flag off. If it is off, quiet hours are cleared and
        // EnableNewsAction turns it on. In both cases the flag and the preference stay unchanged
        // until RongChatUtils triggers the listener.
        if(newsReminderEnabled.get()) {
            RongChatUtils.setQuietHours("", 1439, DisableNewsAction.create(this));
        } else {
            RongChatUtils.clearQuietHours(EnableNewsAction.create(this));
        }
    }

    final void disableNewsReminder() {
        newsReminderEnabled.set(false);
        SharedUtils.putBoolean(context, "is_news_reminder", false);
    }

    final void enableNewsReminder() {
        newsReminderEnabled.set(true);
        SharedUtils.putBoolean(context, "is_news_reminder", true);
    }

    final void toggleSound() {
        // The constructor sets every flag, so get() returns a value here. The flag is read again
        // after it is set, so the saved value always equals the new one; for example, true becomes
        // false and false is written.
        soundEnabled.set(!soundEnabled.get());
        SharedUtils.putBoolean(context, "is_sound", soundEnabled.get());
    }

    final void toggleShake() {
        shakeEnabled.set(!shakeEnabled.get());
        SharedUtils.putBoolean(context, "is_shake", shakeEnabled.get());
    }

    final void togglePartyInvite() {
        partyInviteEnabled.set(!partyInviteEnabled.get());
        SharedUtils.putBoolean(context, "is_receiver_party_invite", partyInviteEnabled.get());
    }

}
