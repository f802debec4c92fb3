package com.lanlalin.common.widget.rv.datarv;

import android.databinding.ObservableList;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.ListViewStyle;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;

/**
 * What a list layout binds (variable 250): the rows of a DataListModel, how each row is shown, its
 * loading view's style and the pull-to-refresh command.
 */
public class DataListViewModel extends ViewModel {
    public final ListViewStyle viewStyle;
    public final ItemViewSelector<ListItemViewModel> itemView;
    public final ReplyCommand onRefreshCommand;
    private final ObservableList<ListItemViewModel> itemViewModel;

    public DataListViewModel(DataListModel<?> model) {
        super(model.context);
        this.viewStyle = model.getViewStyle();
        this.itemView = model.itemView;
        this.itemViewModel = model.getItems();
        this.onRefreshCommand = new ReplyCommand(model::refresh);
    }

    public ObservableList<ListItemViewModel> getItemViewModel() {
        return itemViewModel;
    }
}
