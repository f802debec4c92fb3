/*
 * Activity that shows a title and body taken from the launching intent's extras
 * overall.dialog.title and overall.dialog.content, in the dialog_app_recharge layout, with one
 * button that finishes it.
 */
package com.lanlalin.blockymods.view.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RechargeDialogBinding;

public class OverallSituationDialog extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("overall.dialog.title");
        String content = getIntent().getStringExtra("overall.dialog.content");
        // DataBindingUtil.setContentView inflates the layout and makes it the activity's content
        // in one step, so the binding's views exist before the listener and texts are set below.
        RechargeDialogBinding rechargeDialogBinding = DataBindingUtil.setContentView(this, R.layout.dialog_app_recharge);
        rechargeDialogBinding.sureButton.setOnClickListener(this);
        rechargeDialogBinding.titleText.setText(title);
        rechargeDialogBinding.detailsText.setText(content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                finish();
                break;
        }
    }
}
