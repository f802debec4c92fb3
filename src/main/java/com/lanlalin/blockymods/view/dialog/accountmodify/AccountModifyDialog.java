/*
 * Hosts the account editing screen as an activity. BaseActivity takes the layout id from here,
 * asks for a view model and has it set on the DialogAccountModifyBinding. The activity also
 * finishes the head image flow that the view model starts with pickPhoto: a pick result is sent to
 * cropping, and a successful crop is handed back to the view model's uploadHead.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogAccountModifyBinding;
import com.lanlalin.blockymods.utils.ImagePicker;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

import java.io.File;

public class AccountModifyDialog extends BaseActivity {

    private AccountModifyViewModel viewModel;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        attachViewModel((DialogAccountModifyBinding) binding, (AccountModifyViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        // Each call builds a new view model and overwrites the field, so onActivityResult talks to
        // the last one created.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_modify;
    }

    protected AccountModifyViewModel createViewModel() {
        // The cast expects the inherited binding to be the type generated for
        // dialog_account_modify, the layout getLayoutId returns.
        viewModel = new AccountModifyViewModel(this, (DialogAccountModifyBinding) binding);
        return viewModel;
    }

    protected void attachViewModel(DialogAccountModifyBinding binding, AccountModifyViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.REQUEST_PICK) {
            // The pick branch does not check resultCode; a missing intent or URI skips cropping.
            if(data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // On API 24 (N) and later the picked URI goes to cropImage as is; older
                    // versions first pass it through convertUri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ImagePicker.getInstance().cropImage(uri, this);
                    } else {
                        uri = ImagePicker.getInstance().convertUri(this, uri);
                        ImagePicker.getInstance().cropImage(uri, this);
                    }
                }
            }

        } else if (requestCode == ImagePicker.REQUEST_CROP && resultCode == RESULT_OK) {
            // Runs only for a finished crop. Nothing is uploaded unless uploadHead gets a
            // non-null path.
            String imagePath = ImagePicker.getInstance().getImagePath(this, ((DialogAccountModifyBinding) binding).headImage);
            File fileUri = ImagePicker.getInstance().getCropFile();
            if (viewModel != null) {
                viewModel.uploadHead(imagePath, fileUri);
            }
        }
    }
}
