/*
 * Full-screen dialog that shows two text values through data binding and closes through a cancel
 * command. Callers fill the values with setIntValues or setTextValues, which update observable
 * fields that the inflated layout reads. Both setters return the dialog, so the calls can be
 * chained before showing it.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeGetContributionDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class GetContributionDialog extends FullScreenDialog {

    public ObservableField<String> primaryValue = new ObservableField<>();
    public ObservableField<String> secondaryValue = new ObservableField<>();

    /**
     * Wraps GetContributionCancelAction, so triggering it from the layout calls cancel() on this
     * dialog.
     */
    public ReplyCommand cancelCommand = new ReplyCommand(GetContributionCancelAction.create(this));

    public GetContributionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        TribeGetContributionDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tribe_get_contribution, null, false);
        // Binding this object as the view model lets the layout read both value fields and the
        // cancel command.
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * Converts each int with String.valueOf, so 5 and 120 become "5" and "120".
     */
    public GetContributionDialog setIntValues(int primaryValueString, int secondaryValueString) {
        primaryValue.set(String.valueOf(primaryValueString));
        secondaryValue.set(String.valueOf(secondaryValueString));
        return this;
    }
    public GetContributionDialog setTextValues(String primaryValueString, String secondaryValueString) {
        primaryValue.set(primaryValueString);
        secondaryValue.set(secondaryValueString);
        return this;
    }

}
