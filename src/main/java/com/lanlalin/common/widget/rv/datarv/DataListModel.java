package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.lanlalin.common.widget.rv.msg.ReplaceMsg;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

/**
 * The data of a list that loads all at once. A subclass says how to load (onLoad), how each item
 * is shown (getItemViewModel, onBind) and, through the token getters, which Messenger tokens
 * reload the list or insert, remove or replace items. The list loads the first time a
 * DataRecyclerView shows it; refresh() (also pull-to-refresh and a RefreshMsg) loads it again and
 * the answer replaces what it held. The tokens are listened to while the list is on screen.
 */
public abstract class DataListModel<T> {
    public Context context;

    private final List<T> data = new ArrayList<>();
    private final ObservableList<ListItemViewModel> items = new ObservableArrayList<>();
    private final ListViewStyle viewStyle = new ListViewStyle();
    final ItemViewSelector<ListItemViewModel> itemView = new ItemViewSelector<ListItemViewModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public void select(ItemView itemView, int position, ListItemViewModel item) {
            onBind(itemView, position, item);
        }

        @Override
        public int viewTypeCount() {
            return getViewTypeCount();
        }
    };
    private DataListViewModel listViewModel;
    /** Whether a load has been started; the list loads by itself only once. */
    private boolean loaded;
    /** Counts the loads; the answer of a load that a later one replaced is dropped. */
    private int generation;

    public DataListModel(Context context, int emptyTextResId) {
        this.context = context;
        if (context != null && emptyTextResId != 0) {
            viewStyle.setEmptyText(context.getString(emptyTextResId));
        }
    }

    public abstract ListItemViewModel<T> getItemViewModel(T item);

    /** Sets the binding variable and layout of the row of item at position. */
    public abstract void onBind(ItemView itemView, int position, ListItemViewModel<T> item);

    public abstract int getViewTypeCount();

    /** Loads the whole list and hands it to listener. */
    public abstract void onLoad(OnResponseListener<List<T>> listener);

    /** Token whose RefreshMsg reloads the list; null listens to none. */
    public String getRefreshToken() {
        return null;
    }

    /** Token whose InsertMsg inserts items; null listens to none. */
    public String getInsertToken() {
        return null;
    }

    /** Token whose RemoveMsg removes an item; null listens to none. */
    public String getRemoveToken() {
        return null;
    }

    /** Token whose ReplaceMsg replaces all items; null listens to none. */
    public String getReplaceToken() {
        return null;
    }

    /** The items the list holds, in order. */
    public List<T> getData() {
        return data;
    }

    /** Loads the list again; the answer replaces the items, an error keeps them. */
    public void refresh() {
        final int load = ++generation;
        loaded = true;
        viewStyle.setRefreshing(true);
        onLoad(new OnResponseListener<List<T>>() {
            @Override
            public void onSuccess(List<T> result) {
                if (load == generation) {
                    setItems(result);
                    viewStyle.setRefreshing(false);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (load == generation) {
                    viewStyle.setRefreshing(false);
                }
            }

            @Override
            public void onServerError(int code) {
                if (load == generation) {
                    viewStyle.setRefreshing(false);
                }
            }
        });
    }

    /** Replaces all items with list (none when null). */
    protected void setItems(List<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        data.clear();
        items.clear();
        insertItems(0, copy);
    }

    /** Inserts list at position, InsertMsg.END or past the end appending it. */
    protected void insertItems(int position, List<? extends T> list) {
        if (position == InsertMsg.END || position > data.size()) {
            position = data.size();
        }
        List<ListItemViewModel> viewModels = new ArrayList<>();
        for (T item : list) {
            viewModels.add(getItemViewModel(item));
        }
        data.addAll(position, list);
        items.addAll(position, viewModels);
    }

    @SuppressWarnings("unchecked")
    private void onReplace(ReplaceMsg msg) {
        setItems((List<T>) msg.items);
    }

    @SuppressWarnings("unchecked")
    private void onInsert(InsertMsg msg) {
        insertItems(msg.position, (List<T>) (List<?>) msg.items);
    }

    private void onRemove(RemoveMsg msg) {
        if (msg.index >= 0 && msg.index < data.size()) {
            data.remove(msg.index);
            items.remove(msg.index);
        }
    }

    /** Listens to the tokens, and loads the list if it never loaded. */
    void attach() {
        Messenger messenger = Messenger.getDefault();
        messenger.unregister(this);
        if (getRefreshToken() != null) {
            messenger.register(this, getRefreshToken(), RefreshMsg.class, msg -> refresh());
        }
        if (getInsertToken() != null) {
            messenger.register(this, getInsertToken(), InsertMsg.class, this::onInsert);
        }
        if (getRemoveToken() != null) {
            messenger.register(this, getRemoveToken(), RemoveMsg.class, this::onRemove);
        }
        if (getReplaceToken() != null) {
            messenger.register(this, getReplaceToken(), ReplaceMsg.class, this::onReplace);
        }
        if (!loaded) {
            refresh();
        }
    }

    /** Stops listening to the tokens. */
    void detach() {
        Messenger.getDefault().unregister(this);
    }

    /** The view model the list's layout binds, made once. */
    DataListViewModel getListViewModel() {
        if (listViewModel == null) {
            listViewModel = createListViewModel();
        }
        return listViewModel;
    }

    protected DataListViewModel createListViewModel() {
        return new DataListViewModel(this);
    }

    ObservableList<ListItemViewModel> getItems() {
        return items;
    }

    ListViewStyle getViewStyle() {
        return viewStyle;
    }
}
