package com.lanlalin.blockymods.anim;

import com.lanlalin.blockymods.view.activity.main.MainViewModel;
import com.lanlalin.common.anim.HorizontalMoveAnimation;

public class MainTabAnimation extends HorizontalMoveAnimation {

    /**
     * The direction is read from the tab fields before this constructor changes them.
     */
    public MainTabAnimation(boolean isLeft, int tab) {
        // direction depends on whether the current tab lies after the pending one
        super(MainViewModel.currentTab > MainViewModel.pendingTab ? 1 : 2, isLeft, 100L);
        // Only the left-hand animation records the new pending tab.
        if (isLeft) {
            MainViewModel.pendingTab = tab;
        }
    }
}
