/*
 * Backs the friend search screen: it holds the typed keyword, the search and recommendation list
 * models and the commands bound to the layout. A search goes through doSearch, which hands the
 * keyword to searchModel and blocks further searches until a load finishes.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.app.Activity;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

public class SearchFriendViewModel extends ViewModel {

    private Activity activity;

    public SearchFriendListLayout listLayout = new SearchFriendListLayout();
    public SearchFriendListModel searchModel;
    public RecommendFriendListModel recommendModel;

    public ObservableField<String> keyword = new ObservableField<>("");

    public ObservableField<Boolean> canSearch = new ObservableField<>(true);

    public ObservableField<Boolean> loading = new ObservableField<>(false);

    public ReplyCommand clearCommand = new ReplyCommand(() -> onTextChanged(""));
    public ReplyCommand textChangeCommand = new ReplyCommand<String>(SearchTextChangeAction.create(this));
    public ReplyCommand searchCommand = new ReplyCommand(() -> search());
    public ReplyCommand changeCommand = new ReplyCommand(() -> refreshRecommend());
    public ReplyCommand backCommand = new ReplyCommand(() -> close());

    public SearchFriendViewModel(Activity activity) {
        this.activity = activity;

        // canSearch is passed as the model's loadFinished field, so the model sets it back to true
        // when a load ends; the keyword here is still the empty initial value.
        searchModel = new SearchFriendListModel(activity,
                R.string.searchNoFound,
                this.keyword.get(),
                canSearch);

        recommendModel = new RecommendFriendListModel(activity, R.string.friend_search_empty_list);
    }

    void onTextChanged(Object text) {
        keyword.set(String.valueOf(text));

        // Clearing the text resets loading but starts no search.
        if (text.toString().length() == 0) {
            loading.set(false);
        }
    }

    final void close() {
        activity.finish();
    }

    final void search() {
        doSearch(keyword.get());
    }

    private void doSearch(String key) {
        // Guards against overlapping searches: a second tap while canSearch is false does nothing.
        if (canSearch.get()) {
            canSearch.set(false);
            loading.set(true);
            searchModel.search(key);

            TCAgent.onEvent(activity, "chat_click_search");
        }
    }

    final void refreshRecommend() {

        // Sends a refresh message on the recommendation model's own token.
        Messenger.getDefault().send(RefreshMsg.create(), recommendModel.getRefreshToken());

        TCAgent.onEvent(activity, "click_change");
    }

}
