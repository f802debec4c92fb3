/*
 * Builds a full-screen dialog from a data-bound layout whose view model wraps the given
 * attachments in an attachment list model, and wires the sure button to dismiss. All setup happens
 * in the constructor, so a caller only has to show the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ReceiveAttachmentSuccessDialogBinding;
import com.lanlalin.blockymods.entity.Attachment;
import com.lanlalin.blockymods.view.fragment.inboxdetail.AttachmentListModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.dialog.FullScreenDialog;

import java.util.List;

/**
 * Shows the attachments of a mail that were just received, three to a row; the sure button closes it.
 */
public class ReceiveAttachmentSuccessDialog extends FullScreenDialog {

    public ReceiveAttachmentSuccessDialog(Context context, List<Attachment> attachments) {
        super(context);
        // Inflated with no parent and without attaching, so the root joins the dialog only through
        // setContentView below.
        ReceiveAttachmentSuccessDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_receive_attachment_success, null, false);
        // The layout reads both the attachment list model and the list layout object from this
        // view model.
        binding.setViewModel(new ReceiveAttachmentSuccessViewModel(context, attachments));
        binding.sureButton.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    public static class ReceiveAttachmentSuccessViewModel extends BaseObservable {
        public AttachmentListModel attachmentListModel;
        public RecommendGameListLayout recommendGameListLayout = new RecommendGameListLayout();

        /**
         * The context and list are handed straight to the list model and are not kept by the view
         * model itself.
         */
        ReceiveAttachmentSuccessViewModel(Context context, List<Attachment> attachments) {
            // status 2: every attachment shows as received
            attachmentListModel = new AttachmentListModel(context, R.string.no_data, attachments, new ObservableField<>(2));
        }
    }
}
