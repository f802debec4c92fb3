/*
 * Full-screen guide dialog offering two ways into the tribe settings, each bound through a
 * ReplyCommand. One broadcasts an open request over Messenger and dismisses; the other logs an
 * event, opens TribeSettingFragment through TemplateUtils, broadcasts a close token and dismisses.
 * Each show logs a display event.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeSettingGuideDialogBinding;
import com.lanlalin.blockymods.view.fragment.tribesetting.TribeSettingFragment;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class TribeSettingGuideDialog extends FullScreenDialog {

    public ReplyCommand openSettingCommand = new ReplyCommand(OpenTribeSettingAction.create(this));
    public ReplyCommand goToSettingCommand = new ReplyCommand(GoToTribeSettingAction.create(this));

    /**
     * Public flag copied from the constructor argument, assigned after the layout has been bound.
     */
    public boolean showOnStart;

    public TribeSettingGuideDialog(@NonNull Context context, boolean showOnStart) {
        super(context);
        bindLayout(context);

        this.showOnStart = showOnStart;
    }

    private void bindLayout(Context context) {
        TribeSettingGuideDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tribe_setting_guide, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    final void onOpenSetting() {
        Messenger.getDefault().sendNoMsg("token.open.tribe.setting.dialog");
        dismiss();
    }

    final void onGoToSetting() {
        TCAgent.onEvent(context, "clan_setup_time");
        // The fragment's screen title comes from the tribe_setting string resource.
        TemplateUtils.startTemplate(context, TribeSettingFragment.class, context.getString(R.string.tribe_setting));

        // Sent after the setting screen is started, then the guide dismisses itself.
        Messenger.getDefault().sendNoMsg("token.close.tribe.setting.dialog");
        this.dismiss();
    }

    /**
     * Back press is ignored
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show(), so each call records the event once the dialog has been
        // shown.
        TCAgent.onEvent(context, "clan_guide_time");
    }
}
