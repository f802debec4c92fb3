/*
 * Backs the report-reason list. Each of the four commands runs an action class that calls its
 * click method here. Every click opens ReportDetailFragment in a new template screen, with a
 * reason and the reported user's id in the argument bundle. The current activity then closes, so
 * the detail screen takes its place.
 */
package com.lanlalin.blockymods.view.fragment.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.reportdetail.ReportDetailFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

public class ReportViewModel extends ViewModel {

    public ReplyCommand reportReason1Command = new ReplyCommand(ReportReason1Action.create(this));
    public ReplyCommand reportReason2Command = new ReplyCommand(ReportReason2Action.create(this));
    public ReplyCommand reportReason3Command = new ReplyCommand(ReportReason3Action.create(this));
    public ReplyCommand reportReason4Command = new ReplyCommand(ReportReason4Action.create(this));

    private Context context;
    private long userId;

    public ReportViewModel(Context context, long userId) {
        this.context = context;
        this.userId = userId;
    }

    final void onReportReason1Click() {
        openReportDetail("");
    }

    final void onReportReason2Click() {
        openReportDetail("");
    }

    final void onReportReason3Click() {
        openReportDetail("");
    }

    final void onReportReason4Click() {
        openReportDetail("");
    }

    private void openReportDetail(String reason) {
        Bundle bundle = new Bundle();
        // These keys must match the ones ReportDetailFragment reads, or the detail screen falls
        // back to its defaults.
        bundle.putString("report.reason", reason);
        bundle.putLong("report.user.id", userId);
        TemplateUtils.startTemplate(context, ReportDetailFragment.class, context.getString(R.string.report), bundle);

        // The activity is finished only when the context is an Activity that is not already
        // finishing. Any other context is left open.
        if(context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

}
