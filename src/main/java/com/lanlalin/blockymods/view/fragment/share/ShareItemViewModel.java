/*
 * Wraps one ShareRewardEntity for a reward list row, which reads the entity through getEntity.
 */
package com.lanlalin.blockymods.view.fragment.share;

import android.content.Context;

import com.lanlalin.blockymods.entity.ShareRewardEntity;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * One share reward row: its picture and count.
 */
public class ShareItemViewModel extends ListItemViewModel<ShareRewardEntity> {

    public ShareItemViewModel(Context context, ShareRewardEntity entity) {
        super(context, entity);
    }

    /**
     * Returns the entity given to the constructor, through the base class's getItem.
     */
    public ShareRewardEntity getEntity() {
        return getItem();
    }
}
