/*
 * Inflates the search page list layout through data binding, passing parent and attachParent
 * straight to DataBindingUtil.inflate; SearchFriendViewModel exposes it as listLayout.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.widget.rv.IListLayout;

public class SearchFriendListLayout implements IListLayout {

    @Override
    public ViewDataBinding bind(Context context, ViewGroup parent, boolean attachParent) {

        return DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.search_friend_page_list_view, parent, attachParent);
    }
}
