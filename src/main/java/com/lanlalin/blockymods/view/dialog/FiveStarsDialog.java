/*
 * An activity styled as a rating prompt with three buttons: cancel closes it, send opens an email
 * chooser for feedback, and five-star opens the app's store page. Send and five-star both store
 * the "is.has.market.rate" flag as true and record an analytics event before finishing.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FiveStarsDialogBinding;
import com.lanlalin.common.utils.SharedUtils;
import com.tendcloud.tenddata.TCAgent;

public class FiveStarsDialog extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FiveStarsDialogBinding binding = DataBindingUtil.setContentView(FiveStarsDialog.this, R.layout.dialog_app_five_stars);

        binding.cancelButton.setOnClickListener(this);
        binding.fiveStarButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
    }

    /**
     * Empty, so the back key does not close the prompt; only a button finishes it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSend:
                //创建发送邮件的Intent
                Uri uri = Uri.parse("mailto:feedback@mail.example");
                String[] email = {"feedback@mail.example"};
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the same
                // address also goes into the CC list, and the body starts empty.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                //设置抄送人
                intent.putExtra(Intent.EXTRA_CC, email);
                //设置邮件标题
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.five_stars_email_title));
                //设置邮件内容
                intent.putExtra(Intent.EXTRA_TEXT, "");
                //开始发送邮件
                startActivity(Intent.createChooser(intent, getString(R.string.five_stars_email_choose)));
                SharedUtils.putBoolean(FiveStarsDialog.this, "is.has.market.rate", true);
                TCAgent.onEvent(FiveStarsDialog.this, "click_notgood");
                finish();
                break;
            case R.id.btnFiveStar:
                Uri googleUri = Uri.parse("https://play.google.com/store/apps/details?id=com.fkbl.sandbox");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, googleUri);
                // A plain VIEW intent on the web store URL, handled by whichever app claims it.
                startActivity(goToMarket);
                SharedUtils.putBoolean(FiveStarsDialog.this, "is.has.market.rate", true);
                TCAgent.onEvent(FiveStarsDialog.this, "click_fivestar");
                finish();
                break;
        }
    }
}
