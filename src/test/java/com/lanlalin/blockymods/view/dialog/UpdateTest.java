/*
 * Checks app and resource updates against a local backend whose store areas the tests fill.
 * 'files' serves downloads by name under /files/, 'configFiles' answers the app version check, and
 * 'resources' describes the newest resource package. Each flow starts the way the app starts it,
 * from the settings model or MainModel. The dialog activity is then built from the intent awaited
 * through AppStart. setUp binds a real DownloadService instance so the dialogs' downloads run
 * inside the test.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.breakpoint.DownloadService;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.fragment.setting.SettingViewModel;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.MD5Util;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Updates: a newer app version found from the settings is downloaded and offered for install; a
 * newer resource package is downloaded, checked against its md5 and unzipped into the engine
 * resources, and one whose checksum does not match is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Backend backend;
    private Map<String, byte[]> files;

    @Before
    public void setUp() throws IOException {
        AppStart.device();
        backend = Backend.start();
        // This is the map the backend serves /files/ from, so putting bytes here publishes a
        // download under that name.
        files = backend.store.area("files", HashMap::new);
        Players.signIn(backend);
        // the dialogs bind the download service, which Robolectric does not start on its own
        Application app = RuntimeEnvironment.getApplication();
        // The service is created once and its binder is registered for that component, so a
        // bindService to DownloadService receives this instance.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
    }

    @Test
    public void aNewerAppFoundFromTheSettingsIsDownloadedForInstall() throws IOException {
        // Version code 609 with an empty needTobeForceUpdateVersions makes this an optional
        // update, and apkUrl points back at the bytes just put in files.
        byte[] apk = "the next version".getBytes(StandardCharsets.UTF_8);
        files.put("blockymods-609.apk", apk);
        Map<String, Object> configFiles = backend.store.area("configFiles", HashMap::new);
        configFiles.put("blockymods-check-version", new JsonParser().parse("{\"status\":0,\"newVersionCode\":609,"
                + "\"apkUrl\":\"" + base() + "/files/blockymods-609.apk\",\"content\":\"Faster start\",\"needTobeForceUpdateVersions\":\"\"}"));

        // Executing the settings model's logoutCommand leads to the version check here. The update
        // dialog's intent is then awaited and built.
        new SettingViewModel(Players.host()).logoutCommand.execute();
        Activity dialog = Robolectric.buildActivity(UploadApkDialog.class, AppStart.awaitStarted(UploadApkDialog.class)).setup().get();
        dialog.findViewById(R.id.btnUpload).performClick();

        // The install button becomes visible once the download has finished, and the saved file
        // must match the served bytes exactly.
        AppStart.await(() -> dialog.findViewById(R.id.btnInstall).getVisibility() == View.VISIBLE, 10000);
        assertArrayEquals(apk, Files.readAllBytes(new File(CommonHelper.getApkOrSoDownloadPath(dialog), "blockymods-609.apk").toPath()));
    }

    @Test
    public void aNonForcedUpdateDeclinedWithCloseGoesOn() {
        Map<String, Object> configFiles = backend.store.area("configFiles", HashMap::new);
        configFiles.put("blockymods-check-version", new JsonParser().parse("{\"status\":0,\"newVersionCode\":609,"
                + "\"apkUrl\":\"" + base() + "/files/blockymods-609.apk\",\"content\":\"Faster start\",\"needTobeForceUpdateVersions\":\"\"}"));
        new SettingViewModel(Players.host()).logoutCommand.execute();
        Activity dialog = Robolectric.buildActivity(UploadApkDialog.class, AppStart.awaitStarted(UploadApkDialog.class)).setup().get();
        // the offer shows update and close, not the buttons of a download under way or done
        assertTrue(dialog.findViewById(R.id.btnUpload).isShown() && dialog.findViewById(R.id.btnClose).isShown());
        assertFalse(dialog.findViewById(R.id.btnCancel).isShown() || dialog.findViewById(R.id.btnInstall).isShown());
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] goesOn = new boolean[1];
        Messenger.getDefault().register(this, "token.is.need.update", () -> goesOn[0] = true);
        // Close on an optional update must post 'token.is.need.update' and finish the dialog.
        dialog.findViewById(R.id.btnClose).performClick();
        assertTrue(goesOn[0] && dialog.isFinishing());
        // Unregistering keeps this handler from firing in later tests that share the Messenger
        // default.
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void aResourcePackageIsCheckedAndUnzippedAndABadOneRefused() throws IOException {
        Activity host = Players.host();
        // The package holds version.json and one media file, and its md5 is computed from the same
        // bytes, so the check passes.
        byte[] zip = zip("version.json", "{\"version\":2}", "Media/hello.txt", "hello");
        publish(2, zip, MD5Util.getFileMD5String(new ByteArrayInputStream(zip)));

        Activity dialog = checkResources(host);
        // The unzip finishes after the click returns, so success is read from the details text by
        // polling.
        AppStart.await(() -> text(dialog, R.id.tvDetails).equals(host.getString(R.string.update_so_success_text)), 10000);
        // The media file lands under the app's private 'resources' directory at its path inside
        // the zip.
        File resources = host.getDir("resources", Context.MODE_PRIVATE);
        assertEquals("hello", new String(Files.readAllBytes(new File(resources, "Media/hello.txt").toPath()), StandardCharsets.UTF_8));

        // Version 3 is published with a checksum that does not match its bytes. The failure text
        // must show, the earlier hello file must be left as it was, and res-3.zip must not remain
        // in the download folder.
        byte[] broken = zip("version.json", "{\"version\":3}", "Media/hello.txt", "bye");
        publish(3, broken, "00000000000000000000000000000000");
        Activity refused = checkResources(host);
        AppStart.await(() -> text(refused, R.id.tvDetails).equals(host.getString(R.string.update_so_failed_text)), 10000);
        assertEquals("hello", new String(Files.readAllBytes(new File(resources, "Media/hello.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(CommonHelper.getApkOrSoDownloadPath(host), "res-3.zip").exists());
    }

    /** An up-to-date app checking with refresh looks for resources; the found package opens the update dialog. */
    private Activity checkResources(Activity host) {
        new MainModel().checkAppVersion(host, false, true);
        Intent update = AppStart.awaitStarted(UploadSoDialog.class);
        Activity dialog = Robolectric.buildActivity(UploadSoDialog.class, update).setup().get();
        // The dialog starts nothing until upload is clicked, and callers then poll its details
        // text.
        dialog.findViewById(R.id.btnUpload).performClick();
        return dialog;
    }

    /**
     * Stores the package bytes as res-<version>.zip and points the resources entry at them. A
     * second call replaces version, url and md5, so the later check sees version 3.
     */
    private void publish(int version, byte[] zip, String md5) {
        files.put("res-" + version + ".zip", zip);
        Map<String, Object> resources = backend.store.area("resources", HashMap::new);
        resources.put("version", version);
        resources.put("url", base() + "/files/res-" + version + ".zip");
        resources.put("md5", md5);
    }

    private String base() {
        // The backend listens on loopback at its own port, and the config URLs use it so the app
        // downloads from this store.
        return "http://127.0.0.1:" + backend.port();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes alternating entry names and UTF-8 texts: ('a', 'x', 'b', 'y') gives two entries, and
     * an odd count throws on the missing text. try-with-resources closes the zip stream, which
     * writes the central directory before the bytes are read.
     */
    private static byte[] zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
