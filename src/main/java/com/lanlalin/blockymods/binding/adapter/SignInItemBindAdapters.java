/*
 * Fills a SignInItemView from bound values.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.view.widget.SignInItemView;

public class SignInItemBindAdapters {

    public static void setSignInItem(SignInItemView signInItemView,
                                     Integer state,
                                     int titleText, int giftCount, int type) {
        // A type, gift count or title of 0 leaves that property unchanged. State is always set,
        // and a null state becomes 0.
        if (type != 0) {
            signInItemView.setType(type);
        }
        if (giftCount != 0) {
            signInItemView.setGiftCount(giftCount);
        }
        if (titleText != 0) {
            signInItemView.setTitleText(titleText);
        }
        signInItemView.setState(state == null ? 0 : state);
    }
}
