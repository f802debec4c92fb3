/*
 * Shows a full-screen prompt that a newer app version exists, bound by data binding to an inner
 * view model. The constructor stores the version data and both flags, then inflates the layout and
 * attaches a new AppVersionViewModel, whose constructor fills the bound fields from latestVersion
 * straight away. The two buttons reach the view model through ReplyCommand wrappers. Update opens
 * a URL with a view intent and may record the checked version code; cancel dismisses the dialog
 * and posts a messenger token. A forced update also makes the dialog non-cancelable.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AppCheckVersionBinding;
import com.lanlalin.blockymods.entity.LatestVersion;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.tendcloud.tenddata.TCAgent;

public class AppVersionDialog extends FullScreenDialog {

    /**
     * When true, saveCheckedVersion stores nothing, so only prompts with isManual false update the
     * stored version code.
     */
    private boolean isManual;

    private boolean forceUpdate = false;

    private LatestVersion latestVersion;
    private Context context;

    public AppVersionDialog(@NonNull Context context, LatestVersion latestVersion, boolean isManual, boolean forceUpdate) {
        super(context);
        this.latestVersion = latestVersion;
        this.context = context;
        this.isManual = isManual;
        this.forceUpdate = forceUpdate;
        // initView must run after the fields are assigned, because the view model it creates reads
        // latestVersion and forceUpdate in its own constructor.
        initView();
    }

    public void initView() {
        super.init(context);
        AppCheckVersionBinding appCheckVersionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_check_app_version, null, false);
        setContentView(appCheckVersionBinding.getRoot());
        appCheckVersionBinding.setViewModel(new AppVersionViewModel());
    }

    public class AppVersionViewModel extends ViewModel {
        public ObservableField<String> contentText = new ObservableField<>();
        public ObservableField<Boolean> picVisible = new ObservableField<>(false);
        public ObservableField<Boolean> forceFlag = new ObservableField<>(false);
        public ObservableField<String> picUrl = new ObservableField<>();
        public ReplyCommand cancelCommand = new ReplyCommand(AppVersionCancelAction.of(this));
        public ReplyCommand updateCommand = new ReplyCommand(AppVersionUpdateAction.of(this));

        public AppVersionViewModel() {
            initData();
        }

        final void onUpdateClick() {
            // With status 1 the version's own URL is opened. Any other status, or a null
            // latestVersion, opens a fixed store page instead.
            if (latestVersion != null && latestVersion.getStatus() == 1) {
                openStore(latestVersion.getUrl());
            } else {
                openStore("https://play.google.com/store/apps/details?id=com.fkbl.sandbox");
            }
        }

        private void initData() {
            // The text depends on forceUpdate; a null or empty result falls back to the
            // app_not_latest string.
            if (latestVersion.getContent(forceUpdate) == null || latestVersion.getContent(forceUpdate).isEmpty()) {
                contentText.set(AppVersionDialog.this.context.getString(R.string.app_not_latest));
            } else {
                contentText.set(latestVersion.getContent(forceUpdate));
            }
            // The picture is shown only for a non-null, non-empty URL; otherwise picVisible stays
            // false and picUrl is left unset.
            if (latestVersion.getPicUrl() != null && !"".equals(latestVersion.getPicUrl())) {
                picVisible.set(true);
                picUrl.set(latestVersion.getPicUrl());
            } else {
                picVisible.set(false);
            }
            // A forced update stops the back key from cancelling the dialog and sets forceFlag for
            // the layout. A non-forced one leaves both at their defaults.
            if (forceUpdate) {
                AppVersionDialog.this.setCancelable(false);
                forceFlag.set(true);
            }
        }

        private void openStore(String url) {
            // The version code is recorded first, and only when isManual is false. Then the URL
            // opens in a view intent and a home_update event is recorded through TCAgent.
            saveCheckedVersion(latestVersion.getNewVersionCode());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            AppVersionDialog.this.context.startActivity(intent);
            TCAgent.onEvent(AppVersionDialog.this.context, "home_update");
        }

        final void onCancelClick() {
            AppVersionDialog.this.dismiss();
            // After the dismiss, an empty message under the token.is.need.update token goes to any
            // receivers registered for it. Then a home_cancel event is recorded.
            Messenger.getDefault().sendNoMsg("token.is.need.update");
            TCAgent.onEvent(AppVersionDialog.this.context, "home_cancel");
        }

        private void saveCheckedVersion(int newVersionCode) {
            // Manual checks write nothing, so the checked.app.version preference keeps its
            // previous value after them.
            if (!isManual) {
                SharedUtils.putInt(AppVersionDialog.this.context, "checked.app.version", newVersionCode);
            }
        }
    }

}
