/*
 * Holds the daily sign-in state: a status code, the list of sign-in days and the time remaining.
 * Only changing the status notifies bound views.
 */
package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

import java.util.List;

public class UserSignInResponse extends BaseObservable {

    private int signInStatus;
    private List<UserSignInList> userSignInList;
    private long remainingTime;

    public int getSignInStatus() {
        return signInStatus;
    }

    /**
     * Calls notifyChange so bound views, including getSignInStatusText, refresh at once. The list
     * and time setters do not notify.
     */
    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
        notifyChange();
    }

    public List<UserSignInList> getUserSignInList() {
        return userSignInList;
    }

    public void setUserSignInList(List<UserSignInList> userSignInList) {
        this.userSignInList = userSignInList;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * A status of 0 gives the "get" string, and any other value, such as 1 or -1, gives the "has
     * got" string.
     */
    public String getSignInStatusText() {
        return signInStatus == 0 ? App.getContext().getString(R.string.sign_in_get) : App.getContext().getString(R.string.sign_in_has_get);
    }
}
