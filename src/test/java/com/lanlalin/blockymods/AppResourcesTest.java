package com.lanlalin.blockymods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.lanlalin.blockymods.utils.LuckyValueIcons;
import com.lanlalin.blockymods.utils.TextResourceUtils;
import com.lanlalin.common.utils.CommonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's own resources, as its code reads them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void formatStringsTakeTheArgumentsTheirCallersPass() {
        assertEquals("Welcome back, Steve", TextResourceUtils.getLoginTipText("Steve"));
        assertEquals("Log in to keep your progress", TextResourceUtils.getLoginTipText(""));
        // HttpUtils passes an int error code.
        assertEquals("Network error (404)", res.getString(R.string.connect_error_code, 404));
    }

    @Test
    public void placeholderImageIsASolidShape() {
        Bitmap bitmap = ((BitmapDrawable) res.getDrawable(LuckyValueIcons.getColorfulLuckyValueIcon(100, 35), null)).getBitmap();
        assertEquals(Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)), 255);
        assertEquals(Color.alpha(bitmap.getPixel(0, 0)), 0);
        // Names the code builds at run time resolve too.
        assertNotEquals(0, CommonHelper.getResourcesById(app, "ic_tribe_level_", "3", "mipmap"));
        assertNotEquals(0, CommonHelper.getResourcesById(app, "ic_team_", "empty", "mipmap"));
        assertEquals("Day 7", res.getString(CommonHelper.getResourcesById(app, "week_sign_in_day_", "7", "string")));
    }

    @Test
    public void animationsLoad() {
        Animation pulse = AnimationUtils.loadAnimation(app, R.anim.first_top_up_icon_anim);
        assertTrue(pulse instanceof ScaleAnimation);
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        AnimationSet enter = (AnimationSet) AnimationUtils.loadAnimation(app, R.anim.week_sign_dialog_enter_anim);
        assertEquals(2, enter.getAnimations().size());
    }

    @Test
    public void itemViewAttributesSitAtTheIndicesTheViewReads() {
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.line, "false").addAttribute(R.attr.rightHint, "Nickname").build(), R.styleable.ItemView);
        assertFalse(a.getBoolean(6, true));
        assertEquals("Nickname", a.getText(5).toString());
        a.recycle();
    }
}
