package com.lanlalin.blockymods.view.fragment.tribeno;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * Row model for one recommended clan on the no-clan page: a tap opens the clan's detail page,
 * where the user can ask to join.
 */
public class TribeNoRecommendViewModel extends ListItemViewModel<TribeRecommendation> {

    public String countText;
    public String joinText;
    public ReplyCommand clickCommand = new ReplyCommand(this::openDetail);

    public TribeNoRecommendViewModel(Context context, TribeRecommendation item) {
        super(context, item);
        // A clan with free entry is joined at once; the others take a request.
        joinText = context.getString(item.getFreeVerify() == 1 ? R.string.tribe_detail_join : R.string.tribe_request_join);
    }

    public TribeRecommendation getRecommendation() {
        return item;
    }

    void openDetail() {
        Bundle bundle = new Bundle();
        bundle.putLong("tribe.clan.id", item.getClanId());
        bundle.putString("tribe.detail.enter.type", "recommend");
        TemplateUtils.startTemplate(context, TribeDetailFragment.class, context.getString(R.string.tribe_detail), bundle);
        TCAgent.onEvent(context, "clan_detail_page", "recommend");
    }
}
