/*
 * Hosts the registration-detail screen. It builds a RegisterDetailViewModel bound to its layout
 * and runs the pick-then-crop image flow that the view model starts. It keeps the cropped avatar's
 * path and file for the view model to read at submit time. The view model calls chooseAvatar,
 * ImagePicker results come back through onActivityResult, and picPath and picFile stay null until
 * a crop succeeds.
 */
package com.lanlalin.blockymods.view.fragment.registerdetail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.PageAnimation;
import com.lanlalin.blockymods.databinding.FragmentRegisterDetailBinding;
import com.lanlalin.blockymods.utils.ImagePicker;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class RegisterDetailFragment extends TemplateFragment {

    /**
     * Null until a crop returns RESULT_OK; the view model treats a non-null value as "upload an
     * avatar before registering".
     */
    public String picPath;

    public File picFile;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindDetailViewModel((FragmentRegisterDetailBinding) binding, (RegisterDetailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        // Returns a fresh view model on each call, wired to this fragment so it can call back into
        // chooseAvatar and the picture getters.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_detail;
    }


    protected RegisterDetailViewModel createViewModel() {
        return new RegisterDetailViewModel(context, this);
    }

    protected void bindDetailViewModel(FragmentRegisterDetailBinding binding, RegisterDetailViewModel registerDetailViewModel) {
        binding.setViewModel(registerDetailViewModel);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return new PageAnimation(enter, 2);
    }


    public void chooseAvatar() {
        ImagePicker.getInstance().pickImage(activity, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: image picked, 2: image cropped
        if (requestCode == 1) {
            // A cancelled pick can arrive with no Intent or with no data Uri; either case ends the
            // flow without cropping.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // From API 24 the picked Uri goes to cropImage directly; older versions first pass it
            // through convertUri.
            if (Build.VERSION.SDK_INT >= 24) {
                ImagePicker.getInstance().cropImage(uri, this);
            } else {
                Uri file = ImagePicker.getInstance().convertUri(context, uri);
                ImagePicker.getInstance().cropImage(file, this);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Crop results are ignored unless RESULT_OK, so a cancelled crop leaves any earlier
            // picture in place.
            picPath = ImagePicker.getInstance().getImagePath(context, ((FragmentRegisterDetailBinding) binding).avatarImage);
            picFile = ImagePicker.getInstance().getCropFile();
        }
    }

    public String getPicPath() {
        return picPath;
    }

    public File getPicFile() {
        return picFile;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below to report this page's resumed periods to
        // analytics.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
