/*
 * Supplies the author rows to the shared data list. onLoad hands back the list given to the
 * constructor, and each AuthorInfo is wrapped in an AuthorListItemViewModel carrying the
 * showActions flag. Every row binds to the item_author_list_dialog layout.
 */
package com.lanlalin.blockymods.view.dialog.authorlist;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.entity.AuthorInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class AuthorListModel extends DataListModel
{
    private List<AuthorInfo> authors;
    private boolean showActions;

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((AuthorInfo) o);
    }
    public AuthorListModel(Context context, int emptyResId, List<AuthorInfo> authors, boolean showActions) {
        super(context, emptyResId);
        this.authors= authors;
        this.showActions = showActions;
        // Sets the last flag on the final author of the caller's list, changing that AuthorInfo
        // object itself. A null or empty list is skipped, and for three authors only index 2 is
        // flagged.
        markLast(authors);
    }

    @Override
    public void onLoad(OnResponseListener onResponseListener) {
        // Reports success synchronously with the stored list, which may be null or empty. No
        // request is made here.
        onResponseListener.onSuccess(authors);
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel listItemViewModel) {
        itemView.set(BR.AuthorListItemViewModel, R.layout.item_author_list_dialog);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<AuthorInfo> createItemViewModel(AuthorInfo item)
    {
        return new AuthorListItemViewModel(context,item,showActions);
    }

    private void markLast(List<AuthorInfo> authors)
    {
        if (authors == null||authors.size()==0)return;
        authors.get(authors.size()-1).setLast(true);
    }
}
