/*
 * Backs the tribe search screen. Text changes update searchText, the search command passes that
 * text to the page list model, and the close command finishes the activity. The list model is
 * created once in the constructor, with the not-found string as its empty view.
 */
package com.lanlalin.blockymods.view.activity.tribesearch;

import android.app.Activity;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class TribeSearchViewModel extends ViewModel {
    public ObservableField<String> searchText = new ObservableField<>("");

    public ObservableField<Boolean> showResultList = new ObservableField<>(true);

    public ReplyCommand closeCommand = new ReplyCommand(TribeSearchViewModel.this::onClose);
    public ReplyCommand<String> textChangedCommand = new ReplyCommand<>(TribeSearchViewModel.this::onTextChanged);
    public ReplyCommand searchCommand = new ReplyCommand(TribeSearchViewModel.this::onSearch);

    public TribeSearchListLayout listLayout = new TribeSearchListLayout();

    private Activity activity;
    public TribeSearchPageListModel pageListModel;

    public TribeSearchViewModel(Activity activity) {
        this.activity = activity;
        pageListModel = new TribeSearchPageListModel(activity, R.string.tribe_not_search);
    }

    void onClose() {
        if (activity != null) {
            activity.finish();
        }
    }

    void onTextChanged(String s) {
        // Only stores the text; no request is made until onSearch runs.
        searchText.set(s);
    }

    void onSearch() {
        pageListModel.search(searchText.get());
    }

}
