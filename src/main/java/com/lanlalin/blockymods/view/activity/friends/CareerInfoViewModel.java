/*
 * Holds one game career record for data binding, and puts an empty UserGameCareerInfo in its place
 * when null is passed, so the field starts out non-null.
 */
package com.lanlalin.blockymods.view.activity.friends;

import android.app.Activity;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.greendao.entity.UserGameCareerInfo;

public class CareerInfoViewModel extends ViewModel {
    public UserGameCareerInfo info;

    public CareerInfoViewModel(Activity activity, UserGameCareerInfo info) {
        if(info == null) info = new UserGameCareerInfo();
        this.info = info;
    }
}
