/*
 * Robolectric tests that load the app's compiled resources as its code does: format strings with
 * caller arguments, drawables found from built names, manifest process names, animations and
 * styleable indices. Two further tests walk each layout's XML event by event to enforce rules on
 * row heights and container children. Native graphics mode decodes real pixels for the bitmap
 * check.
 */
package com.lanlalin.blockymods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockymods.utils.LuckyValueIcons;
import com.lanlalin.blockymods.view.activity.friends.FriendInfoActivity;
import com.lanlalin.blockymods.utils.TextResourceUtils;
import com.lanlalin.common.utils.CommonHelper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's own resources, as its code reads them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppResourcesTest {
    /**
     * The test application and its resources, shared by every test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void formatStringsTakeTheArgumentsTheirCallersPass() {
        assertEquals("Welcome back, Steve", TextResourceUtils.getLoginTipText("Steve"));
        // An empty name selects the generic tip.
        assertEquals("Log in to keep your progress", TextResourceUtils.getLoginTipText(""));
        // HttpUtils passes an int error code.
        assertEquals("Network error (404)", res.getString(R.string.connect_error_code, 404));
    }

    @Test
    public void placeholderImageIsASolidShape() {
        // The id returned for (100, 35) must be a BitmapDrawable, or the cast fails.
        Bitmap bitmap = ((BitmapDrawable) res.getDrawable(LuckyValueIcons.getColorfulLuckyValueIcon(100, 35), null)).getBitmap();
        // An opaque centre (alpha 255) with a transparent corner (alpha 0) shows a shape with
        // empty margins rather than a filled rectangle.
        assertEquals(Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)), 255);
        assertEquals(Color.alpha(bitmap.getPixel(0, 0)), 0);
        // Names the code builds at run time resolve too.
        assertNotEquals(0, CommonHelper.getResourcesById(app, "ic_tribe_level_", "3", "mipmap"));
        // A non-zero id counts as found.
        assertNotEquals(0, CommonHelper.getResourcesById(app, "ic_team_", "empty", "mipmap"));
        assertEquals("Day 7", res.getString(CommonHelper.getResourcesById(app, "week_sign_in_day_", "7", "string")));
    }

    @Test
    public void screensThatEndTheirProcessOnCloseRunInTheProcessTheAppChecksForThem() throws Exception {
        // FriendInfoActivity.finish and EchoesActivity.onDestroy kill their own process; the app looks for these names.
        assertEquals("com.lanlalin.blockymods.friend", app.getPackageManager().getActivityInfo(
                new ComponentName(app, FriendInfoActivity.class), 0).processName);
        // Both names come from android:process in the manifest, so a change there must match the
        // names the app checks.
        assertEquals("com.lanlalin.blockymods.BlockmanGo", app.getPackageManager().getActivityInfo(
                new ComponentName(app, EchoesActivity.class), 0).processName);
    }

    @Test
    public void animationsLoad() {
        Animation pulse = AnimationUtils.loadAnimation(app, R.anim.first_top_up_icon_anim);
        assertTrue(pulse instanceof ScaleAnimation);
        // The pulse repeats forever.
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        AnimationSet enter = (AnimationSet) AnimationUtils.loadAnimation(app, R.anim.week_sign_dialog_enter_anim);
        // The dialog's enter set holds exactly two animations.
        assertEquals(2, enter.getAnimations().size());
    }

    @Test
    public void itemViewAttributesSitAtTheIndicesTheViewReads() {
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.line, "false").addAttribute(R.attr.rightHint, "Nickname").build(), R.styleable.ItemView);
        // Index 6 must be line and index 5 rightHint within R.styleable.ItemView; with a default
        // of true, false can only come from the attribute itself.
        assertFalse(a.getBoolean(6, true));
        assertEquals("Nickname", a.getText(5).toString());
        // Returns the array to the framework's pool; it must not be read afterwards.
        a.recycle();
    }

    @Test
    public void listRowsTakeTheirOwnHeightAndListsSitInTheirRefreshLayout() throws Exception {
        // Rows of horizontal lists and a pager's pages may fill the height; the campaign rank one is a list.
        List<String> mayFill = Arrays.asList("campain_rank_item_list_view", "content_shop_recommend_item",
                "item_activity_task_content_reward", "item_activity_task_title", "item_ads_turntable",
                "item_make_friend_tribe_detail_label", "item_tribe_leader", "item_last_play_game", "item_friend_match_career");
        String android = "http://schemas.android.com/apk/res/android";
        // Every layout in R.layout is opened by its id through reflection, so new layouts are
        // checked without edits here.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            XmlResourceParser parser = res.getLayout(field.getInt(null));
            // Only the first start tag is the root, which data binding tags "layout/<name>_0".
            boolean root = true;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (root && ("layout/" + name + "_0").equals(parser.getAttributeValue(android, "tag"))
                        && (name.startsWith("item_") || name.contains("_item")) && !mayFill.contains(name)) {
                    // Compiled XML stores match_parent as "-1", so a bound row root of that height
                    // fails with the layout's name.
                    assertNotEquals(name, "-1", parser.getAttributeValue(android, "layout_height"));
                }
                root = false;
                // The event right after a refresh layout's start tag must be a child, not its own
                // end tag.
                if (parser.getName().endsWith("SwipeRefreshLayout")) {
                    assertNotEquals(name, XmlPullParser.END_TAG, parser.next());
                }
            }
            parser.close();
        }
    }

    @Test
    public void containersTheBindingsShowHideOrTapHoldWhatTheyGovern() throws Exception {
        // Filled by code (indicators, request avatars), only decorated (background, animation), or opened by no screen.
        List<String> mayBeEmpty = Arrays.asList("activity_chest/binding_5", "item_tribe_create/binding_3",
                "fragment_friend/binding_2", "content_vip_page/binding_1", "item_campaign_game/binding_1",
                "dialog_team_invite/binding_1", "dialog_sign_in/binding_6");
        String android = "http://schemas.android.com/apk/res/android";
        for (Field field : R.layout.class.getFields()) {
            XmlResourceParser parser = res.getLayout(field.getInt(null));
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Non-start events yield a null tag and an empty type, which fail the test below.
                String tag = event == XmlPullParser.START_TAG ? parser.getAttributeValue(android, "tag") : null;
                String type = event == XmlPullParser.START_TAG ? parser.getName() : "";
                // Bound containers whose types end in Layout or ScrollView need a child; frame and
                // refresh layouts are exempt, as is any layout/tag pair in mayBeEmpty.
                if (tag != null && tag.startsWith("binding_") && (type.endsWith("Layout") || type.endsWith("ScrollView"))
                        && !type.endsWith("FrameLayout") && !type.endsWith("SwipeRefreshLayout")
                        && !mayBeEmpty.contains(field.getName() + "/" + tag)) {
                    // The failure names the pair in the same layout/binding_N form as mayBeEmpty.
                    assertNotEquals(field.getName() + "/" + tag, XmlPullParser.END_TAG, parser.next());
                }
            }
            parser.close();
        }
    }
}
