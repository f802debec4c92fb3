/*
 * Binds one recommended-friend list row to a RecommendFriendItemViewModel: avatar, sex icon,
 * nickname, country, a status text and an add button. Changes are tracked as bits in dirtyFlags,
 * set by setViewModel, invalidateAll and the onFieldChange callbacks, and each bit is cleared when
 * executeBindings runs. executeBindings updates only the views whose bits were set. It also
 * re-registers listeners on the view model's gameNames and isFriend fields, so a later set() on
 * either field marks only its own views for refresh.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.RecommendFriendEntity;
import com.lanlalin.blockymods.view.activity.searchfriend.RecommendFriendItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class RecommendFriendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final RelativeLayout itemLayout;
    private final ImageView avatarImage;
    private final ImageView sexImage;
    private final TextView nicknameText;
    private final TextView countryText;
    private final TextView statusText;
    private final Button addButton;
    private RecommendFriendItemViewModel viewModel;
    /**
     * Bit meanings: 1 is the gameNames field, 2 the isFriend field, 4 a new view model or a
     * property-0 change on it, 8 a property-304 change on the view model, and 16 a full
     * invalidation. The -1 start value is replaced by 16 in the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1;

    public RecommendFriendItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 3);
        // Looks up the 8 tagged views of the row in tag order; index 0 is the root and 7 the
        // button, and the casts below fail if the layout's views differ.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (RelativeLayout) objArr[1];
        this.itemLayout.setTag(null);
        this.avatarImage = (ImageView) objArr[2];
        this.avatarImage.setTag(null);
        this.sexImage = (ImageView) objArr[3];
        this.sexImage.setTag(null);
        this.nicknameText = (TextView) objArr[4];
        this.nicknameText.setTag(null);
        this.countryText = (TextView) objArr[5];
        this.countryText.setTag(null);
        this.statusText = (TextView) objArr[6];
        this.statusText.setTag(null);
        this.addButton = (Button) objArr[7];
        this.addButton.setTag(null);
        // Clears the layout tags read by mapBindings, then links this binding to the root view
        // before the first rebind is scheduled.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Bit 16 is part of every mask in executeBindings, so this refreshes every view on the next
     * pass.
     */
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
     * Only variable id 188 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (188 != i) {
            z = false;
        } else {
            setViewModel((RecommendFriendItemViewModel) obj);
        }
        return z;
    }

    /**
     * Registering under slot 2 makes the model's own property changes arrive in onFieldChange case
     * 2; the field is assigned before the bit is set so the scheduled pass reads the new model.
     */
    public void setViewModel(RecommendFriendItemViewModel recommendFriendItemViewModel) {
        updateRegistration(2, recommendFriendItemViewModel);
        this.viewModel = recommendFriendItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 is gameNames, 1 is isFriend, 2 the view
     * model itself.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelStatus((ObservableField) obj, i2);
            case 1:
                return onChangeViewModelVisible((ObservableField) obj, i2);
            case 2:
                return onChangeViewModel((RecommendFriendItemViewModel) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStatus(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Property id 0 (all properties) marks the model as replaced (bit 4); id 304 sets bit 8, which
     * refreshes only the entity-derived views; any other id is ignored.
     */
    private boolean onChangeViewModel(RecommendFriendItemViewModel recommendFriendItemViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i != 304) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        // Flags are copied and reset under the lock, so changes that arrive while views are
        // updated start a fresh pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String headPic = null;
        Drawable drawable = null;
        String nickName = null;
        RecommendFriendItemViewModel recommendFriendItemViewModel = this.viewModel;
        String status;
        ReplyCommand addFriendCommand;
        int addButtonVisibility;
        String country;
        ReplyCommand infoCommand;
        // Masks: 20 (bits 4,16) rebinds click commands, 28 (4,8,16) the entity fields, 21 (1,4,16)
        // the status text and 22 (2,4,16) the button visibility. For example, gameNames.set()
        // gives j = 1, so only statusText is touched.
        if ((31 & j) != 0) {
            if ((j & 20) != 0 && recommendFriendItemViewModel != null) {
                addFriendCommand = recommendFriendItemViewModel.addFriendCommand;
                infoCommand = recommendFriendItemViewModel.infoCommand;
            } else {
                addFriendCommand = null;
                infoCommand = null;
            }
            if ((j & 28) != 0) {
                RecommendFriendEntity recommendFriend = recommendFriendItemViewModel != null ? recommendFriendItemViewModel.getRecommendFriend() : null;
                int sex;
                if (recommendFriend != null) {
                    sex = recommendFriend.getSex();
                    headPic = recommendFriend.getHeadPic();
                    nickName = recommendFriend.getNickName();
                    country = recommendFriend.getCountry();
                } else {
                    country = null;
                    sex = 0;
                }
                // Any sex value other than 1, including the 0 used when the entity is null,
                // selects the female icon.
                boolean isMale = sex == 1;
                if ((j & 28) != 0) {
                    if (isMale) {
                        j |= 64;
                    } else {
                        j |= 32;
                    }
                }
                drawable = isMale ? ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_male) : ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_female);
            } else {
                country = null;
            }
            if ((j & 21) != 0) {
                ObservableField<String> observableField = recommendFriendItemViewModel != null ? recommendFriendItemViewModel.gameNames : null;
                // Re-registering on each pass moves the listener to whichever gameNames field the
                // current model holds, or drops it when the model is null.
                updateRegistration(0, observableField);
                status = observableField != null ? observableField.get() : null;
            } else {
                status = null;
            }
            if ((j & 22) != 0) {
                ObservableField<Boolean> observableField2 = recommendFriendItemViewModel != null ? recommendFriendItemViewModel.isFriend : null;
                updateRegistration(1, observableField2);
                // A null model, field or value unboxes to false, so the add button stays visible.
                boolean isFriendValue = DynamicUtil.safeUnbox(observableField2 != null ? observableField2.get() : null);
                if ((j & 22) != 0) {
                    if (isFriendValue) {
                        j |= 256;
                    } else {
                        j |= 128;
                    }
                }
                // 8 is View.GONE and 0 View.VISIBLE: an existing friend hides the add button.
                addButtonVisibility = isFriendValue ? 8 : 0;
            } else {
                addButtonVisibility = 0;
            }
        } else {
            addButtonVisibility = 0;
            drawable = null;
            headPic = null;
            addFriendCommand = null;
            country = null;
            status = null;
            nickName = null;
            infoCommand = null;
        }
        if ((j & 20) != 0) {
            ViewBindingAdapters.clickCommand(this.itemLayout, infoCommand, false);
            ViewBindingAdapters.clickCommand(this.addButton, addFriendCommand, false);
        }
        if ((28 & j) != 0) {
            ImageViewBindingAdapters.loadImage(this.avatarImage, headPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapter.setImageDrawable(this.sexImage, drawable);
            TextViewBindingAdapter.setText(this.nicknameText, nickName);
            TextViewBindingAdapter.setText(this.countryText, country);
        }
        if ((j & 21) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((j & 22) != 0) {
            this.addButton.setVisibility(addButtonVisibility);
        }
    }

    /**
     * Rejects any root view whose tag is not this row layout's marker, throwing with the tag it
     * found.
     */
    public static RecommendFriendItemBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/item_recommand_friend_0".equals(view.getTag())) {
            return new RecommendFriendItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
