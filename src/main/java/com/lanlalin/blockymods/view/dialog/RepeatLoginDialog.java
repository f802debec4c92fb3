/*
 * Activity whose only way out is its confirm button. It inflates its layout through data binding
 * and ignores the back key. On confirm it opens the top loading dialog through ActivityNavigator
 * and then finishes itself.
 */
package com.lanlalin.blockymods.view.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RepeatLoginDialogBinding;
import com.lanlalin.blockymods.utils.ActivityNavigator;

/**
 * 当在另外一台设备登录该账号时弹出的提示框。
 */
public class RepeatLoginDialog extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RepeatLoginDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_app_repeat_login);

        /* 接收点击动作 */
        binding.sureButton.setOnClickListener(this);
    }

    /**
     * Left empty so the back key cannot close the notice; the user has to press the confirm
     * button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSure:
                ActivityNavigator.startTopLoadingDialog(this);
                finish();
                break;
        }
    }
}
