/*
 * Full-screen dialog for unbinding a phone number: it shows the bound number, a code input and
 * three buttons, and hands each event to listeners given by the caller. Text typed into the code
 * field goes to the string callback on every change; the get-code button goes to the confirm
 * listener, the cancel button to the skip listener, and the sure button to the submit listener.
 * Any listener may be null; the skip and submit paths then still dismiss, while a null confirm
 * listener makes the get-code button do nothing.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.UnbindPhoneDialogBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.interfaces.StringCallback;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.dialog.FullScreenDialog;

public class UnbindPhoneDialog extends FullScreenDialog {

    private StringCallback phoneTextListener;
    private View.OnClickListener confirmListener;
    private View.OnClickListener skipListener;
    private View.OnClickListener submitListener;

    public UnbindPhoneDialog(@NonNull Context context, StringCallback phoneTextListener, View.OnClickListener confirmListener, View.OnClickListener skipListener, View.OnClickListener submitListener) {
        super(context);
        // The listeners are read when each event fires, not when the layout is set up, so the
        // values stored here are the ones used.
        this.phoneTextListener = phoneTextListener;
        this.confirmListener = confirmListener;
        this.skipListener = skipListener;
        this.submitListener = submitListener;
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        UnbindPhoneDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_unbind_phone, null, false);
        setContentView(binding.getRoot());

        // The bound number comes from AccountCenter and fills the format resource.
        binding.phoneNumText.setText(context.getString(R.string.bind_phone_phone_num, AccountCenter.newInstance().telephone.get()));
        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Called with the whole current text on each change, so typing 1, 2 and 3 reports
                // "1", "12" and then "123".
                if (phoneTextListener != null) {
                    phoneTextListener.onResult(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.cancelButton.setOnClickListener(view -> onSkipClick(view));

        binding.sureButton.setOnClickListener(view -> onSubmitClick(binding, context, view));

        binding.getCodeButton.setOnClickListener(view -> onConfirmClick(view));

    }

    final void onSkipClick(View view) {
        // Skip dismisses whether or not a skip listener was given.
        if (skipListener != null){
            skipListener.onClick(view);
        }
        dismiss();
    }

    final void onSubmitClick(UnbindPhoneDialogBinding binding, Context context, View view) {
        if (submitListener != null){
            // TextUtils.isEmpty treats null and zero length as empty, so a single space counts as
            // a code and is submitted.
            if (!TextUtils.isEmpty(binding.codeEdit.getText())){
                submitListener.onClick(view);
                dismiss();
            }else {
                // The dialog stays open so the user can enter the code.
                TipToastUtils.showNegativeTip(context, R.string.bind_phone_code_is_empty);
            }
        }else {
            // Without a submit listener the dialog just closes, even with an empty code.
            dismiss();
        }
    }

    final void onConfirmClick(View view) {
        // Unlike the other two buttons, this leaves the dialog open so the user can go on typing
        // in the code field.
        if (confirmListener != null){
            confirmListener.onClick(view);
        }
    }
}
