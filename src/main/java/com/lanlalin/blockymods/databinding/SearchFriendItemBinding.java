/*
 * Binds a search-result friend row to a SearchFriendItemViewModel and the Friend it holds. It
 * shows the avatar, an id tag when the friend was found by id, the nickname, and either a status
 * text or an action button depending on isFriend. Listeners are registered on three objects: the
 * isFriend field, the Friend and the view model. Each one sets its own dirtyFlags bits, and
 * executeBindings uses masks on a snapshot of those bits to decide which values to recompute and
 * which views to touch.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.searchfriend.SearchFriendItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Friend;

public class SearchFriendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView avatarImage;
    private final TextView idTagText;
    private final TextView nicknameText;
    private final TextView statusText;
    private final Button actionButton;
    private SearchFriendItemViewModel viewModel;
    /**
     * Bits: 1 is isFriend changing, 2 the Friend being replaced or notifying property 0 and also
     * the model's property 304, 4 a new model or its property 0, 8 the Friend's property 313, 16
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public SearchFriendItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 3);
        // Six tagged views are expected, root first and action button last; the casts below assume
        // that order.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) objArr[1];
        this.avatarImage.setTag(null);
        this.idTagText = (TextView) objArr[2];
        this.idTagText.setTag(null);
        this.nicknameText = (TextView) objArr[3];
        this.nicknameText.setTag(null);
        this.statusText = (TextView) objArr[4];
        this.statusText.setTag(null);
        this.actionButton = (Button) objArr[5];
        this.actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 186; any other id is reported as unhandled.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (186 != i) {
            z = false;
        } else {
            setViewModel((SearchFriendItemViewModel) obj);
        }
        return z;
    }

    /**
     * Slot 2 is the model listener; slots 0 and 1 are filled later inside executeBindings once the
     * model's isFriend field and Friend are known.
     */
    public void setViewModel(SearchFriendItemViewModel searchFriendItemViewModel) {
        updateRegistration(2, searchFriendItemViewModel);
        this.viewModel = searchFriendItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelVisible((ObservableField) obj, i2);
            case 1:
                return onChangeFriend((Friend) obj, i2);
            case 2:
                return onChangeViewModel((SearchFriendItemViewModel) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The Friend is registered as an observable, so property id 0 means the whole object changed
     * (bit 2) and id 313 sets bit 8, which only refreshes the nickname.
     */
    private boolean onChangeFriend(Friend friend, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i != 313) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Property 304 on the model sets bit 2, the same bit as a Friend change, so the Friend is
     * fetched and registered again on the next pass.
     */
    private boolean onChangeViewModel(SearchFriendItemViewModel searchFriendItemViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i != 304) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int statusVisibility = 0;
        ReplyCommand addFriendCommand = null;
        ObservableField<Boolean> observableField = null;
        ReplyCommand infoCommand = null;
        SearchFriendItemViewModel searchFriendItemViewModel = this.viewModel;
        int buttonVisibility = 0;
        int idTagVisibility;
        String nickName;
        String picUrl;
        if ((31 & j) != 0) {
            if ((j & 20) != 0 && searchFriendItemViewModel != null) {
                addFriendCommand = searchFriendItemViewModel.addFriendCommand;
                infoCommand = searchFriendItemViewModel.infoCommand;
            }
            if ((j & 21) != 0) {
                if (searchFriendItemViewModel != null) {
                    observableField = searchFriendItemViewModel.isFriend;
                }
                updateRegistration(0, observableField);
                // A missing field or null value counts as not a friend.
                boolean isFriendValue = DynamicUtil.safeUnbox(observableField != null ? observableField.get() : null);
                if ((j & 21) != 0) {
                    if (isFriendValue) {
                        j = j | 256 | 1024;
                    } else {
                        j = j | 128 | 512;
                    }
                }
                // For a friend the status text is visible (0) and the action button gone (8);
                // otherwise the reverse.
                statusVisibility = isFriendValue ? 0 : 8;
                buttonVisibility = isFriendValue ? 8 : 0;
            }
            if ((j & 30) != 0) {
                Friend friend = searchFriendItemViewModel != null ? searchFriendItemViewModel.getFriend() : null;
                // Re-registering under slot 1 moves the listener to the Friend the model currently
                // returns, or removes it when that is null.
                updateRegistration(1, friend);
                if ((j & 22) != 0) {
                    boolean isSearchById;
                    if (friend != null) {
                        isSearchById = friend.getIsSearchById();
                        picUrl = friend.getPicUrl();
                    } else {
                        picUrl = null;
                        isSearchById = false;
                    }
                    if ((j & 22) != 0) {
                        if (isSearchById) {
                            j |= 64;
                        } else {
                            j |= 32;
                        }
                    }
                    // The id tag is shown only when the Friend was found by id; a null Friend
                    // hides it.
                    idTagVisibility = isSearchById ? 0 : 8;
                } else {
                    idTagVisibility = 0;
                    picUrl = null;
                }
                if (friend != null) {
                    nickName = friend.getNickName();
                } else {
                    nickName = null;
                }
            } else {
                idTagVisibility = 0;
                picUrl = null;
                nickName = null;
            }
        } else {
            infoCommand = null;
            addFriendCommand = null;
            idTagVisibility = 0;
            picUrl = null;
            nickName = null;
            buttonVisibility = 0;
            statusVisibility = 0;
        }
        if ((j & 20) != 0) {
            // The whole row opens the friend's info and the button runs the add-friend command;
            // null commands are passed through when the model is null.
            ViewBindingAdapters.clickCommand(this.rootLayout, infoCommand, false);
            ViewBindingAdapters.clickCommand(this.actionButton, addFriendCommand, false);
        }
        if ((j & 22) != 0) {
            ImageViewBindingAdapters.loadImage(this.avatarImage, picUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0F, (ReplyCommand) null);
            this.idTagText.setVisibility(idTagVisibility);
        }
        if ((30 & j) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, nickName);
        }
        if ((j & 21) != 0) {
            this.statusText.setVisibility(statusVisibility);
            this.actionButton.setVisibility(buttonVisibility);
        }
    }

    /**
     * The row layout's tag marker must be on the root view, otherwise construction is refused with
     * a RuntimeException.
     */
    public static SearchFriendItemBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/item_search_friend_0".equals(view.getTag())) {
            return new SearchFriendItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
