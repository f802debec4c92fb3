/*
 * Shows wheel description text bound from an ObservableField the caller owns, with a single
 * dismiss command. The layout is inflated with hostContext, the same context given to the
 * superclass, and uses this dialog as its view model.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.BaseTitleDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class WheelDescriptionDialog extends FullScreenDialog{

    private Context hostContext;
    /**
     * The caller's field instance is kept by reference, so later changes the caller makes to it
     * update the shown text.
     */
    public ObservableField<String> description;

    public ReplyCommand dismissCommand = new ReplyCommand(DismissAction.create(this));

    public WheelDescriptionDialog(@NonNull Context context, ObservableField<String> description) {
        super(context);
        this.hostContext = context;
        this.description = description;
        inflateLayout();
    }

    private void inflateLayout(){
        BaseTitleDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(hostContext),
                R.layout.dialog_wheel_description, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
