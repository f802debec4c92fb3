/*
 * Wraps one TribeRank entry for a ranking list row and exposes clickCommand, which the row's
 * binding fires to open TribeDetailFragment for that clan through TemplateUtils.
 */
package com.lanlalin.blockymods.view.fragment.triberank;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

/**
 * Row model for a clan ranked below the top three; a tap opens the clan's detail page.
 */
public class TribeRankItemViewModel extends ListItemViewModel<TribeRank> {

    /**
     * The method reference binds to this instance, so each row's command opens the clan the row
     * was built with.
     */
    public ReplyCommand clickCommand = new ReplyCommand(this::openDetail);

    public TribeRankItemViewModel(Context context, TribeRank tribeRank) {
        super(context, tribeRank);
    }

    public TribeRank getTribeRank() {
        return item;
    }

    void openDetail() {
        Bundle bundle = new Bundle();
        // Only the clan id goes in the bundle; unlike the recommendation row, no entry type is
        // added.
        bundle.putLong("tribe.clan.id", item.getClanId());
        TemplateUtils.startTemplate(context, TribeDetailFragment.class, context.getString(R.string.tribe_detail), bundle);
    }
}
