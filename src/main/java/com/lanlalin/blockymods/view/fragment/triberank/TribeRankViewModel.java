/*
 * Backs one ranking tab page. It owns the paged TribeRankListModel and the ranks field, into which
 * that model moves up to three top tribes. The three click commands open the detail screen for the
 * first, second or third of those tribes, and do nothing when that slot is empty.
 */
package com.lanlalin.blockymods.view.fragment.triberank;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchListLayout;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

import java.util.ArrayList;
import java.util.List;

public class TribeRankViewModel extends ViewModel {

    public ObservableField<String> title = new ObservableField<>();
    /**
     * Starts as an empty list, so the size checks before the first load see 0. TribeRankListModel
     * replaces the list as top entries arrive.
     */
    public ObservableField<List<TribeRank>> ranks;
    public TribeRankListModel rankList;
    public TribeSearchListLayout tribeSearch = new TribeSearchListLayout();
    public String keyword = "";
    public ReplyCommand clickFirst = new ReplyCommand(
            () -> openFirstClan()
    );
    public ReplyCommand clickSecond = new ReplyCommand(
            () -> openSecondClan()
    );
    public ReplyCommand clickThird = new ReplyCommand(
            () -> openThirdClan()
    );

    private Context context;


    public TribeRankViewModel(Context context, String clanId){
        this.context = context;
        this.ranks = new ObservableField<>(new ArrayList<>());
        // title is passed as the list model's time text field, so the remaining-time string
        // becomes this page's title.
        this.rankList = new TribeRankListModel(context, R.string.tribe_rank_not, clanId, ranks, title);
    }

    private void openFirstClan() {
        if (ranks.get().size() > 0){
            openClanDetail(ranks.get().get(0).getClanId());
        }
    }
    private void openSecondClan() {
        // With only two top entries, for example, clickThird does nothing while clickFirst and
        // clickSecond still work.
        if (ranks.get().size() > 1){
            openClanDetail(ranks.get().get(1).getClanId());
        }
    }
    private void openThirdClan() {
        if (ranks.get().size() > 2){
            openClanDetail(ranks.get().get(2).getClanId());
        }
    }


    private void openClanDetail(int clanId) {
        Bundle bundle = new Bundle();
        // The int id is widened to long under the key "tribe.clan.id".
        bundle.putLong("tribe.clan.id", clanId);
        // Opens TribeDetailFragment in the template host with the tribe detail title and the
        // bundle.
        TemplateUtils.startTemplate(context, TribeDetailFragment.class, context.getString(R.string.tribe_detail), bundle);
    }

}
