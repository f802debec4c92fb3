/*
 * Activity that reports a recharge outcome taken from its launching Intent and closes when the
 * confirm button is pressed.
 */
package com.lanlalin.blockymods.view.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RechargeDialogBinding;

public class RechargeDialog extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing result extra counts as false, which selects the recharge_failed title; true
        // selects the tip title.
        boolean result = getIntent().getBooleanExtra("recharge.result", false);
        String msg = getIntent().getStringExtra("recharge.message");

        RechargeDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_app_recharge);

        binding.sureButton.setOnClickListener(this);
        binding.titleText.setText(getResources().getString(result?R.string.tip:R.string.recharge_failed));
        // A missing message extra is shown as empty text instead of passing null to setText.
        binding.detailsText.setText(msg==null?"":msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSure:
                // Only finishes the activity; no result is set for the caller.
                finish();
                break;
        }
    }
}
