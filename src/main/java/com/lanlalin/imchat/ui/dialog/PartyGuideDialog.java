/*
 * Full-screen guide dialog inflated through data binding, with a looping frame animation and a
 * close command bound from the layout. The constructor sizes a spacer view from the given weight,
 * and dismiss() stops the animation before closing.
 */
package com.lanlalin.imchat.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.databinding.DialogPartyGuideBinding;

import rx.functions.Action0;

public class PartyGuideDialog extends FullScreenDialog {

    private AnimationDrawable loadingAnim;
    public int weight;

    public PartyGuideDialog(@NonNull Context context, int weight) {
        super(context);
        // Stored as two less than given, so a weight of 5 becomes 3.
        this.weight = weight - 2;
        initView();
    }

    public void initView() {
        DialogPartyGuideBinding partyGuideBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_party_guide, null, false);
        partyGuideBinding.setPartyGuideDialog(PartyGuideDialog.this);
        setContentView(partyGuideBinding.getRoot());
        // A zero width with a weight makes the spacer's width its weight share of the free space
        // when the parent LinearLayout is horizontal; the height is one pixel.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 1, weight);
        partyGuideBinding.view.setLayoutParams(params);
        ImageView imageView = (ImageView) findViewById(R.id.ivLoading);
        loadingAnim = ((AnimationDrawable) imageView.getBackground());
        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }

    /**
     * Field initializers run before the constructor body, so this command already exists when
     * initView() binds the dialog into the layout.
     */
    public ReplyCommand onClickClose = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            dismiss();
        }
    });

    @Override
    public void dismiss() {
        // Exceptions are printed and swallowed, so a failure while stopping the animation also
        // skips super.dismiss().
        try {
            if (loadingAnim.isRunning()) {
                loadingAnim.stop();
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
