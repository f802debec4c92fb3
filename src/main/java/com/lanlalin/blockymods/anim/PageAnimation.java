package com.lanlalin.blockymods.anim;

import com.lanlalin.common.anim.HorizontalMoveAnimation;

/**
 * Slides the account pages (0 log in, 1 register, 2 register details) like the main tabs: a page
 * entering after a later one slides in from the left (back), otherwise from the right; a leaving
 * page moves the way the last entering one did.
 */
public class PageAnimation extends HorizontalMoveAnimation {
    private static int lastPage;
    private static int lastDirection = 2;

    public PageAnimation(boolean enter, int page) {
        super(direction(enter, page), enter, 300L);
    }

    private static int direction(boolean enter, int page) {
        if (enter) {
            lastDirection = page < lastPage ? 1 : 2;
            lastPage = page;
        }
        return lastDirection;
    }
}
