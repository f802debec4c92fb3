/*
 * Runs the report-detail screen. It reads the reason and reported user id from its arguments,
 * shows the chosen photos in a four-column grid and gives them to ReportDetailViewModel for
 * upload. Photos are kept twice: as display paths in photoPaths and as compressed files in
 * photoFiles. Grid taps open the picker, remove a photo or open a preview, and the picker and
 * preview return their selection through onActivityResult.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentReportDetailBinding;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoAdapter;
import me.iwf.photopicker.listener.RecyclerItemClickListener;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class ReportDetailFragment extends TemplateFragment {

    private String reportReason = "";
    private long reportedUserId = 0L;
    /**
     * The adapter renders photoPaths, so this list is only changed in place and never replaced.
     * The removal branch drops the same index from both lists, which keeps them aligned position
     * by position.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private ArrayList<File> photoFiles = new ArrayList<>();
    private List<String> selectedPhotos;
    private PhotoAdapter photoAdapter;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindReportDetailModel((FragmentReportDetailBinding) binding, (ReportDetailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_detail;
    }

    protected ReportDetailViewModel createViewModel() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            reportReason = bundle.getString("report.reason");
            // getString returns null when the key is absent, so reportReason can become null even
            // though the field starts empty. reportedUserId falls back to 0.
            reportedUserId = bundle.getLong("report.user.id");
        }

        return new ReportDetailViewModel(context, this);
    }

    protected void bindReportDetailModel(FragmentReportDetailBinding binding, ReportDetailViewModel viewModel) {
        binding.setViewModel(viewModel);
        initPhotoList();
    }

    private void initPhotoList() {
        // The adapter holds the photoPaths list itself, so later changes to that list appear once
        // notifyDataSetChanged runs.
        photoAdapter = new PhotoAdapter(context, photoPaths);
        ((FragmentReportDetailBinding) binding).recyclerView.setLayoutManager(LayoutManagers.grid(4).create(((FragmentReportDetailBinding) binding).recyclerView));
        ((FragmentReportDetailBinding) binding).recyclerView.setAdapter(photoAdapter);
        ((FragmentReportDetailBinding) binding).recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, PhotoItemClickAction.create(this)));
    }

    void onPhotoItemClick(View view, int position) {
        try {
            // An item of view type 1 opens the picker, with a limit of four photos, the camera
            // hidden and the current paths preselected. Every other item stands for a photo that
            // is already shown.
            if (photoAdapter.getItemViewType(position) == 1) {
                me.iwf.photopicker.PhotoPicker.builder()
                        .setPhotoCount(4)
                        .setShowCamera(false)
                        .setSelected(photoPaths)
                        .start((Activity)context);
            } else {
                // A tap on the cancel icon removes that photo from both lists at the same
                // position. Any other tap previews the whole list, starting at the tapped photo.
                if(view.getId() == R.id.iv_cancel) {
                    photoPaths.remove(position);
                    photoFiles.remove(position);
                    photoAdapter.notifyDataSetChanged();
                } else {
                    me.iwf.photopicker.PhotoPreview.builder()
                            .setPhotos(photoPaths)
                            .setCurrentItem(position)
                            .start((Activity)context);
                }
            }
        } catch(Exception e) {
            // An exception from the adapter, the lists or the picker builders is printed, and the
            // tap otherwise does nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the photo picker or the photo preview
        if (resultCode == Activity.RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            // Both lists are cleared first, so the result replaces the whole selection instead of
            // adding to it. For example, with two photos shown and three paths returned, the grid
            // then shows those three. If no list comes back, the grid ends up empty.
            selectedPhotos = null;
            photoPaths.clear();
            photoFiles.clear();

            if(data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }

            if(selectedPhotos != null) {
                photoPaths.addAll(selectedPhotos);
                // The same selection goes to compressImages, which fills photoFiles, the list the
                // view model later uploads.
                CommonUtils.compressImages(context, selectedPhotos, photoFiles);
            }

            photoAdapter.notifyDataSetChanged();
        }
    }

    public String getReportReason() {
        return reportReason;
    }

    public long getReportedUserId() {
        return reportedUserId;
    }

    /**
     * This returns the live list, not a copy, so the view model sees exactly what the grid holds
     * when submit runs.
     */
    public ArrayList<File> getPhotoFiles() {
        return photoFiles;
    }

}
