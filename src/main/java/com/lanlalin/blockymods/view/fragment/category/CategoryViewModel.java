/*
 * Backs the category screen: it owns the sort type, the game type id and the selected tags, and
 * pushes them into CategoryGameListModel. Radio group changes arrive through checkedChangeCommand
 * and popup choices through the listener set in showPopup, and both end in onSortSelected, which
 * updates the state and calls setSortCondition. Tags change through two Messenger subscriptions
 * made in the constructor and dropped in onDestroy. The popup's anchor is set by the fragment
 * through setAnchorView.
 */
package com.lanlalin.blockymods.view.fragment.category;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.view.widget.CategoryPopupWindow;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewModel extends ViewModel {

    public CategoryPageListLayout layoutProvider;
    private Context context;
    public CategoryGameListModel gameListModel;
    public ObservableField<String> sortTitle = new ObservableField<>();
    public ObservableField<Boolean> popupShowing = new ObservableField<>(false);
    /**
     * Starts at 0, the same value the rbAll case sets.
     */
    private long selectedTypeId = 0;
    /**
     * The default matches the category_online_time title set in the constructor and position 2 of
     * the popup.
     */
    private String sortType = "onlineTime";
    private CategoryPopupWindow popupWindow;
    private LinearLayout anchorView;

    /**
     * The same list object is handed to gameListModel, so every edit here is seen by the list's
     * items.
     */
    private ObservableList<String> selectedTags = new ObservableArrayList<>();

    public CategoryViewModel(Context context) {
        this.layoutProvider = new CategoryPageListLayout();
        this.context = context;
        // Only the starting values are passed here; later choices reach the model through
        // setSortCondition.
        this.gameListModel = new CategoryGameListModel(context, R.string.category_no_data, sortType, selectedTypeId, selectedTags);
        this.sortTitle.set(context.getString(R.string.category_online_time));
        initLayout();
        registerMessages();
    }

    //事件
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = new ReplyCommand<>(wrapper -> onCheckedChanged(wrapper));

    /**
     * The checked id goes into the same switch that handles popup positions.
     */
    private void onCheckedChanged(RadioGroupBindingAdapters.CheckedDataWrapper wrapper) {
        onSortSelected(wrapper.getCheckedId());
    }

    private void initLayout() {

    }

    private void registerMessages() {
        // A click message removes one tag, and a refresh message adds tags parsed from a
        // comma-separated string.
        Messenger.getDefault().register(this, "token.game.update.content.click", String.class, tag -> {
            removeTag(tag);
        });

        Messenger.getDefault().register(this, "token.game.update.content.refresh", String.class, tags -> {
            addTags(tags);
        });
    }

    final void removeTag(String tag) {
        // List.remove(Object) drops only the first matching entry, so a tag added twice stays
        // once.
        selectedTags.remove(tag);
    }

    private void addTags(String tags) {
        // Every entry that splitByComma returns is appended without checking for an existing one,
        // so a repeated tag is added again.
        selectedTags.addAll(CommonUtils.splitByComma(tags));
    }

    private void onSortSelected(int sort) {
        // Cases 0 to 2 are popup positions, in the same order as the labels in showPopup, and set
        // the sort type and title; the R.id cases are radio buttons and set the type id.
        switch (sort) {
            case 0:
                sortType = "appreciation";
                sortTitle.set(context.getString(R.string.category_appreciation));
                break;
            case 1:
                sortType = "population";
                sortTitle.set(context.getString(R.string.category_population));
                break;
            case 2:
                sortType = "onlineTime";
                sortTitle.set(context.getString(R.string.category_online_time));
                break;
            case R.id.rbAll:
                selectedTypeId = 0;
                break;
            case R.id.rbPvp:
                selectedTypeId = 1;
                break;
            case R.id.rbManage:
                selectedTypeId = 2;
                break;
            case R.id.rbAdventure:
                selectedTypeId = 3;
                break;
            case R.id.rbGun:
                selectedTypeId = 5;
                break;
        }
        // This runs after every value, even one that matches no case, so each selection sends a
        // refresh with the current sort and type.
        gameListModel.setSortCondition(sortType, selectedTypeId);
    }

    public ReplyCommand showPopupCommand = new ReplyCommand<>(() -> showPopup());

    void setAnchorView(LinearLayout anchorView) {
        this.anchorView = anchorView;
    }

    final void showPopup() {
        // The popup is built on the first call, with three labels whose order must stay in line
        // with cases 0 to 2 of onSortSelected.
        if (popupWindow == null) {
            List<String> stringList = new ArrayList<>();
            stringList.add(context.getString(R.string.category_appreciation));
            stringList.add(context.getString(R.string.category_population));
            stringList.add(context.getString(R.string.category_online_time));
            popupWindow = new CategoryPopupWindow(context, stringList);
        }
        // Toggles the popup: a call made while it is showing only dismisses it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showLocation(anchorView);
            popupShowing.set(true);
            // A new listener is set on every show, replacing the old one, and onDismiss clears
            // popupShowing.
            popupWindow.setOnMoreItemClickListener(new CategoryPopupWindow.OnMoreItemClickListener() {
                @Override
                public void onClick(int position, long itemId) {
                    onSortSelected(position);
                }

                @Override
                public void onDismiss() {
                    popupShowing.set(false);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering this object drops both tag subscriptions made in registerMessages.
        Messenger.getDefault().unregister(this);
    }
}
