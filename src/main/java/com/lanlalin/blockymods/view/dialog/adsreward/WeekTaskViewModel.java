/*
 * Plain data holder that pairs a week task response with an int type and an observable label, with
 * no behavior of its own.
 */
package com.lanlalin.blockymods.view.dialog.adsreward;

import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.WeekTaskResponse;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * 周任务ViewModel
 */
@Deprecated
public class WeekTaskViewModel extends ViewModel {
    public WeekTaskResponse weekTask;
    public int type;
    public ObservableField<String> label;

}
