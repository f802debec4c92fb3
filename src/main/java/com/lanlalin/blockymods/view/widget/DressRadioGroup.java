package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlalin.blockymods.R;

/**
 * The dress screens' tab bar: one radio button per Tab (the current outfit; clothes: the pages of
 * tops, pants and crowns; ornaments: hat to shoes), a full-screen toggle, a "show all" box and a money type label that screens show or hide. A
 * checked tab goes to the TabChangeListener, the toggle to the FullScreenListener.
 */
public class DressRadioGroup extends LinearLayout {

    public enum Tab {
        CURRENT(0, R.string.dress_tab_current), CLOTH(1, R.string.dress_tab_cloth), ORNAMENTS(4, R.string.dress_tab_ornaments);

        public final int position;
        final int label;

        Tab(int position, int label) {
            this.position = position;
            this.label = label;
        }

        /** The tab whose pages hold the position (a tab's pages run from its position to the next tab's), or null. */
        public static Tab getTabByPosition(int position) {
            Tab found = null;
            for (Tab tab : values()) {
                if (tab.position <= position) found = tab;
            }
            return found;
        }
    }

    public interface TabChangeListener {
        void onTabChanged(Tab tab);
    }

    public interface FullScreenListener {
        void onFullScreenChanged(boolean isFull);
    }

    private final RadioGroup tabs;
    private final CheckBox fullScreen;
    private final CheckBox showAll;
    private final View moneyType;
    private TabChangeListener tabChangeListener;
    private FullScreenListener fullScreenListener;

    public DressRadioGroup(Context context) {
        this(context, null);
    }

    public DressRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tabs = new RadioGroup(context);
        tabs.setOrientation(HORIZONTAL);
        for (Tab tab : Tab.values()) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setTag(tab);
            button.setText(tab.label);
            tabs.addView(button);
        }
        addView(tabs);
        fullScreen = new CheckBox(context);
        fullScreen.setText(R.string.dress_full_screen);
        addView(fullScreen);
        showAll = new CheckBox(context);
        showAll.setText(R.string.dress_show_all);
        addView(showAll);
        moneyType = new View(context);
        addView(moneyType, 0, 0);
        tabs.setOnCheckedChangeListener(DressCheckedListener.create(this));
        fullScreen.setOnCheckedChangeListener(DressButtonListener.create(this));
    }

    void onTabChecked(RadioGroup group, int checkedId) {
        View button = group.findViewById(checkedId);
        if (button != null && tabChangeListener != null) {
            tabChangeListener.onTabChanged((Tab) button.getTag());
        }
    }

    void onFullScreenChecked(CompoundButton button, boolean isChecked) {
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(isChecked);
        }
    }

    public void setTabChangeListener(TabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /** Checks the tab's button (null clears the check); the listener hears of it. */
    public void selectTab(Tab tab) {
        View button = tab == null ? null : tabs.findViewWithTag(tab);
        if (button == null) {
            tabs.clearCheck();
        } else if (tabs.getCheckedRadioButtonId() != button.getId()) {
            tabs.check(button.getId());
        }
    }

    public void setFullScreenCheck(boolean isFullScreen) {
        if (fullScreen.isChecked() != isFullScreen) {
            fullScreen.setChecked(isFullScreen);
        }
    }

    public void showCurrent() {
        tabs.findViewWithTag(Tab.CURRENT).setVisibility(VISIBLE);
    }

    public void hideCurrent() {
        tabs.findViewWithTag(Tab.CURRENT).setVisibility(GONE);
    }

    public void showMoneyType() {
        moneyType.setVisibility(VISIBLE);
    }

    public void hideMoneyType() {
        moneyType.setVisibility(GONE);
    }

    public void showCbShowAll() {
        showAll.setVisibility(VISIBLE);
    }

    public void hideCbShowAll() {
        showAll.setVisibility(GONE);
    }
}
