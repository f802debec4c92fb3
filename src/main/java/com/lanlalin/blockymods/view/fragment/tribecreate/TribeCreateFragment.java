/*
 * Hosts the tribe create/edit screen: it supplies the layout, builds a TribeCreateViewModel bound
 * to it, and receives the image pick and crop results. A picked image Uri is handed to ImagePicker
 * for cropping. Once the crop returns OK, the cropped file and its path are kept here, and
 * TribeCreateSubmitter reads them through the getters before uploading. Analytics sessions are
 * paired in onResume and onPause.
 */
package com.lanlalin.blockymods.view.fragment.tribecreate;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeCreateFragmentBinding;
import com.lanlalin.blockymods.utils.ImagePicker;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class TribeCreateFragment extends TemplateFragment {

    private File iconFile;
    private String iconPath;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        setViewModelToBinding((TribeCreateFragmentBinding)binding, (TribeCreateViewModel) viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_create;
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * Fragment arguments must be set. The "tribe.is.create" flag picks create mode, and a missing
     * key reads as false, which gives edit mode. The entry event is logged each time a view model
     * is built.
     */
    protected TribeCreateViewModel createViewModel(){
        FireBaseUtil.logEvent(context, "enter_clan_organize");
        return new TribeCreateViewModel(getActivity(), this, (TribeCreateFragmentBinding)binding, getArguments().getBoolean("tribe.is.create"));
    }

    protected void setViewModelToBinding(TribeCreateFragmentBinding binding, TribeCreateViewModel viewModel) {
        binding.setTribeCreateViewModel(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: image picked from gallery, 2: crop finished
        if (requestCode == 1) {
            // A null intent or a null Uri ends this step without cropping, whatever the result
            // code.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // From Android N the picked Uri is cropped as it is; older versions first
                    // convert it through convertUri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ImagePicker.getInstance().cropImage(uri, this);
                    } else {
                        Uri fileUri = ImagePicker.getInstance().convertUri(context, uri);
                        ImagePicker.getInstance().cropImage(fileUri, this);
                    }
                }
            }

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Both fields stay null until a crop succeeds, and the submitter treats either one
            // being null as no new icon.
            iconPath = ImagePicker.getInstance().getImagePath(context, ((TribeCreateFragmentBinding) binding).avatarImage);
            iconFile = ImagePicker.getInstance().getCropFile();
        }
    }

    public String getIconPath() {
        return iconPath;
    }

    public File getIconFile() {
        return iconFile;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);  //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics session opened in onResume.
        MobclickAgent.onPause(context);
    }
}
