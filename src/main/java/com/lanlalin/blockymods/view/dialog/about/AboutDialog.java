/*
 * Shows an about dialog whose layout is bound to the dialog itself as its view model, so the
 * layout reads the three observable texts and the close command. The constructor inflates and
 * binds first, then fills the texts. ObservableField notifies the binding, so values set after
 * binding still reach the views. The close button runs AboutDismissAction, which calls back into
 * dismissIfShowing.
 */
package com.lanlalin.blockymods.view.dialog.about;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AboutDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;

public class AboutDialog extends HideNavigationBarDialog {

    public ObservableField<String> gameCode = new ObservableField<>("");

    public ObservableField<String> version = new ObservableField<>("");

    public ObservableField<String> aboutText = new ObservableField<>("");

    /**
     * Field initializers run after super(context) returns and before the constructor body, so this
     * command exists before initView binds it.
     */
    public ReplyCommand closeCommand = new ReplyCommand(AboutDismissAction.create(this));

    public AboutDialog(@NonNull Context context) {
        super(context);
        initView();
        bindTexts();
        aboutText.set(context.getString(R.string.about_text));
    }

    private void initView() {
        AboutDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_about, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }


    final void dismissIfShowing() {
        if(isShowing()) {
            this.cancel();
        }
    }

    private void bindTexts() {
        gameCode.set(context.getString(R.string.about_game_code, EngineEnv.getInstance().getV1EngineVersion()));
        version.set(context.getString(R.string.version_name, "1.0.1") + " build 608");
    }
}
