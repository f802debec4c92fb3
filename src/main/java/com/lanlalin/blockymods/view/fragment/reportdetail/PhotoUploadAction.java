/*
 * Carries everything one photo upload needs. For each File emitted from the photo list, it passes
 * that file and the shared state to ReportDetailViewModel.uploadPhoto. One instance serves the
 * whole list, so every upload adds to the same uploadedPaths list and compares its size with the
 * same photoPaths list. That comparison is how the last successful upload knows it should submit
 * the report.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import java.io.File;
import java.util.ArrayList;

import com.lanlalin.blockymods.view.fragment.registerdetail.RegisterModel;

import rx.functions.Action1;

final class PhotoUploadAction implements Action1 {
    private final ReportDetailViewModel viewModel;
    private final RegisterModel imageUploader;
    private final ArrayList uploadedPaths;
    private final ArrayList photoPaths;
    private final ReportDetailSubmitter submitter;
    private final long reportedUserId;
    private final String reportReason;

    private PhotoUploadAction(ReportDetailViewModel viewModel, RegisterModel imageUploader, ArrayList uploadedPaths, ArrayList photoPaths, ReportDetailSubmitter submitter, long reportedUserId, String reportReason) {
        this.viewModel = viewModel;
        this.imageUploader = imageUploader;
        this.uploadedPaths = uploadedPaths;
        this.photoPaths = photoPaths;
        this.submitter = submitter;
        this.reportedUserId = reportedUserId;
        this.reportReason = reportReason;
    }

    public static Action1 create(ReportDetailViewModel viewModel, RegisterModel imageUploader, ArrayList uploadedPaths, ArrayList photoPaths, ReportDetailSubmitter submitter, long reportedUserId, String reportReason) {
        return new PhotoUploadAction(viewModel, imageUploader, uploadedPaths, photoPaths, submitter, reportedUserId, reportReason);
    }

    @Override
    public void call(Object file) {
        // The raw Action1 receives an Object. The cast holds because submit subscribes this action
        // to an Observable built from a list of File.
        viewModel.uploadPhoto(imageUploader, uploadedPaths, photoPaths, submitter, reportedUserId, reportReason, (File) file);
    }
}
