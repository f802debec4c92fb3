package com.lanlalin.blockymods;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalin.blockymods.databinding.ActivityStartGameBinding;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.activity.start.StartActivity;
import com.lanlalin.blockymods.view.activity.startgame.StartGameActivity;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.backend.StartRoutes;
import com.lanlalin.standin.team.TeamServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"): runs the backend stand-in, launches the app at its launcher
 * (StartActivity) under Robolectric, follows it the way it navigates (the update check opens the
 * start-game screen, whose button opens the main screen) and writes a screenshot of each screen it
 * reaches to target/screens/. Not a test (surefire's default includes skip it); run it with
 * mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        device();
        Backend.start();
        TeamServer.start();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        screenshot(start, "1-start");

        // the start page moves on to the update check, which opens the start-game screen
        Intent next = awaitStarted(StartGameActivity.class);
        screenshot(start, "2-update-check");
        Activity startGame = Robolectric.buildActivity(StartGameActivity.class, next).setup().get();
        screenshot(startGame, "3-start-game");

        ActivityStartGameBinding binding = DataBindingUtil.getBinding(content(startGame));
        binding.startButton.performClick();
        Intent main = awaitStarted(MainActivity.class);
        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idleFor(3000);
        screenshot(mainActivity, "4-main");
    }

    /**
     * The device the app runs on: the app as installed (Robolectric's package manager leaves out the
     * manifest's versionName, which the version check compares), with its location allowed and
     * known (the start-game screen enters the main screen once it has told the server where the
     * player is), and a notification ringtone (Robolectric's media player plays what it is told of).
     */
    public static void device() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.1";
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        android.net.Uri tone = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, tone),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper until an activity of this class is started (at most 30 s), and hands its intent. */
    public static Intent awaitStarted(Class<? extends Activity> activity) {
        Intent[] started = new Intent[1];
        await(() -> {
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        }, 30000);
        assertEquals(activity.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * The main screen as the app starts it, with the stand-in's app config set to CONFIG; taps its
     * campaign banner and hands the intent of the screen that opens (of class SCREEN).
     */
    public static Intent fromCampaignBanner(Backend backend, String config, Class<? extends Activity> screen) {
        StartRoutes.appConfig(backend, config);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager[] pages = new ViewPager[1];
        await(() -> (pages[0] = pager(main.findViewById(android.R.id.content))) != null && pages[0].getAdapter() != null
                && pages[0].getAdapter().getCount() == 2, 30000);
        pages[0].setCurrentItem(1, false);
        await(() -> pages[0].getChildCount() == 2, 10000);
        for (int i = 0; i < 2; i++) {
            if (pages[0].getChildAt(i).getLeft() == pages[0].getScrollX()) pages[0].getChildAt(i).performClick();
        }
        return awaitStarted(screen);
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager && view.getParent() instanceof com.youth.banner.Banner) return (ViewPager) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the template screen the app just started and hands the fragment it shows. */
    public static Fragment openTemplate() {
        AppCompatActivity screen = Robolectric.buildActivity(TemplateActivity.class, awaitStarted(TemplateActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.flTemplateContent);
    }

    /** A screen's view model (BaseFragment keeps it to itself). */
    @SuppressWarnings("unchecked")
    public static <T> T viewModel(Fragment fragment) {
        try {
            java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("viewModel");
            field.setAccessible(true);
            return (T) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end, millis + 1000);
    }

    public static void await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view has a size and lies within its window. */
    public static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The TextView under VIEW that shows TEXT, or null. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
