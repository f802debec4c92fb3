/*
 * Builds the about screen's display strings once, in the constructor: the app version from the
 * package manager, the engine versions from EngineEnv, and the ping region from shared
 * preferences.
 */
package com.lanlalin.blockymods.view.fragment.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.SharedUtils;

public class AboutViewModel extends ViewModel {
    public ObservableField<String> appVersion = new ObservableField<>("");
    public ObservableField<String> gameCode = new ObservableField<>("");
    /**
     * Starts as null, unlike the other two fields, and stays null when no ping region has been
     * stored.
     */
    public ObservableField<String> region = new ObservableField<>();

    private Context appContext;

    public AboutViewModel(Context context) {
        this.appContext = context;

        loadAppInfo();
        loadRegion();
    }

    private void loadAppInfo() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            // For versionName 2.1 and versionCode 45 this yields the about_version text followed
            // by "2.1 build 45"; if the package lookup throws, appVersion keeps its empty default.
            appVersion.set(appContext.getString(R.string.about_version)
                            + packageInfo.versionName + " build "
                            + packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the V1 version fills the format argument; the V2 version is appended after a comma
        // outside the formatted string.
        gameCode.set(appContext.getString(R.string.about_game_code, EngineEnv.getInstance().getV1EngineVersion()) + ", " + EngineEnv.getInstance().getV2EngineVersion());
    }

    private void loadRegion(){
        String pingRegion = SharedUtils.getString(appContext, "game.ping.region");
        if(pingRegion!=null){
            region.set(appContext.getString(R.string.game_region) + pingRegion);
        }
    }
}
