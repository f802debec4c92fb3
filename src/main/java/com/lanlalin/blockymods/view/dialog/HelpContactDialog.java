/*
 * Shows a help dialog with contact options. The layout binds to the dialog and reads showDiscord
 * along with three commands. openDiscord opens an invite link in a browser, and sendEmail starts
 * an email chooser with a preset subject.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogHelpContactBinding;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class HelpContactDialog extends FullScreenDialog {

    /**
     * The lambda defers the call so openDiscord runs on each click.
     */
    public ReplyCommand discordCommand = new ReplyCommand(() -> openDiscord());
    public ReplyCommand emailCommand = new ReplyCommand(DialogCloseAction.of(this));
    public ReplyCommand closeCommand = new ReplyCommand(DialogDismissAction.of(this));

    /**
     * Set once in the constructor for the layout to read.
     */
    public boolean showDiscord;

    public HelpContactDialog(@NonNull Context context, boolean showDiscord) {
        super(context);
        this.showDiscord= showDiscord;
        initView();
    }

    public void initView() {

        DialogHelpContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_help_contact, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * If no browser is available, a toast is shown instead; if no activity accepts the link, the
     * exception is printed and nothing else happens.
     */
    final void openDiscord(){
        if (CommonUtils.isBrowserAvailable(context)) {
            try {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse("https://discord.gg/INVITE_CODE"));
                context.startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            TipToastUtils.showNegativeTip(context, R.string.no_browser);
        }
    }

    final void sendEmail() {
        Uri uri = Uri.parse("mailto:support@help.example");
        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT,  context.getString(R.string.help_mail_title));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.help_select_app)));
    }
}
