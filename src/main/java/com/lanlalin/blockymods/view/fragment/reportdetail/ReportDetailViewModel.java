/*
 * Drives the report-detail form. It tracks the typed text and its counter, and on submit it
 * uploads every selected photo, then sends one report built from the text, reason, user id and
 * uploaded paths. Each file in the fragment's live list is emitted through an Observable to
 * PhotoUploadAction, which calls uploadPhoto with one shared result list. The report is sent only
 * from the success callback that brings that list up to the photo count. A failure instead sends
 * the broadcast and reports the error.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ReportRequest;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.fragment.registerdetail.RegisterModel;
import com.lanlalin.blockymods.web.error.AccountErrorHandler;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;

public class ReportDetailViewModel extends ViewModel {

    public ObservableField<String> textCounter = new ObservableField<>("");
    public ReplyCommand submitCommand = new ReplyCommand(SubmitAction.create(this));
    public ReplyCommand<String> textChangedCommand = new ReplyCommand(TextChangedAction.create(this));

    private Context context;
    private ReportDetailFragment fragment;
    private String reportText = "";

    public ReportDetailViewModel(Context context, ReportDetailFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    final void onTextChanged(String text) {
        reportText = text;
        // The counter shows the text length out of 200; for example, "hello" sets "5/200".
        // reportText is read later, when the report is built.
        textCounter.set(text.length() + "/200");
    }

    final void submit() {
        // A report needs at least one photo. With none, only a toast is shown and nothing is
        // uploaded.
        if(fragment.getPhotoFiles().isEmpty()) {
            TipToastUtils.showNegativeTip(context, R.string.report_image_need_upload);
        } else {
            new LoadingDialog(context).show();

            final RegisterModel imageUploader = new RegisterModel();
            if(fragment != null) {
                final ReportDetailSubmitter submitter = new ReportDetailSubmitter();
                final long reportedUserId = fragment.getReportedUserId();
                final String reportReason = fragment.getReportReason();
                final ArrayList<File> photoPaths = fragment.getPhotoFiles();
                final ArrayList uploadedPaths = new ArrayList<>();
                // Subscribing emits each file of the list in order, so one upload starts per
                // photo, and all of them share uploadedPaths and the same submitter.
                Observable.from(photoPaths).subscribe(PhotoUploadAction.create(this, imageUploader, uploadedPaths, photoPaths, submitter, reportedUserId, reportReason));
            }
        }
    }

    final void uploadPhoto(RegisterModel imageUploader, ArrayList uploadedPaths, ArrayList photoPaths, ReportDetailSubmitter submitter, long reportedUserId, String reportReason, File file) {
        imageUploader.uploadAvatar(context, file, file.getName(), new OnResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                uploadedPaths.add(s);
                // With three photos, the third successful callback makes both sizes 3 and submits
                // once. reportText is read at that moment, not when submit was tapped.
                if(uploadedPaths.size() == photoPaths.size()) {
                    submitter.submitReport(context, new ReportRequest(reportedUserId, reportText, reportReason, uploadedPaths));
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed upload does not add to uploadedPaths, so the count never reaches the
                // photo total and no report is sent.
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                AccountErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

}
