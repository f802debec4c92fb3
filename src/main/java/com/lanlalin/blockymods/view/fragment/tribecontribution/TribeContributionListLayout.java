/*
 * Inflates the contribution list container through data binding, attaching it to contentRoot only
 * when the caller asks; the screen view model exposes one instance as listLayout.
 */
package com.lanlalin.blockymods.view.fragment.tribecontribution;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class TribeContributionListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup contentRoot, boolean attachToContentRoot) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tribe_contribution_page_list_view, contentRoot, attachToContentRoot);
    }

}
