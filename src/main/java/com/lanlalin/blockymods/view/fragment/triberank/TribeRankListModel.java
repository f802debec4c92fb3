/*
 * Pages through one tribe ranking list. onLoad fetches a page through TribeRequests and moves
 * entries ranked 1 to 3 into the shared rankList field before passing the rest on. It also writes
 * the remaining-time text into timeText, and then hands the page data to the PageListModel
 * listener. rankList and timeText belong to the caller, so updates here appear in the caller's
 * bindings.
 */
package com.lanlalin.blockymods.view.fragment.triberank;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.RankInfo;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TribeRankListModel extends PageListModel {

    /**
     * Forwarded unchanged as the identifier argument of getTribeRank.
     */
    private String clanId;
    private ObservableField<List<TribeRank>> rankList;
    private ObservableField<String> timeText;
    /**
     * Holds the last non-empty set of top entries, so a page with no rank 1 to 3 republishes the
     * earlier set.
     */
    private List<TribeRank> topRanks;


    public TribeRankListModel(Context context,
                              int emptyTextId,
                              String clanId,
                              ObservableField<List<TribeRank>> rankList,
                              ObservableField<String> timeText){
        super(context, emptyTextId);
        this.topRanks = new ArrayList<>();
        this.clanId = clanId;
        this.rankList = rankList;
        this.timeText = timeText;
    }


    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Every row uses the same variable and layout, which matches getViewTypeCount returning 1.
        itemBinding.set(BR.TribeRankPageItemViewModel, R.layout.item_tribe_rank_page);

    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object data) {
        return createItemViewModel((TribeRank)data);
    }

    public ListItemViewModel<TribeRank> createItemViewModel(TribeRank tribeRank){
        return new TribeRankItemViewModel(context, tribeRank);
    }

    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        // Only the first 50 pages are requested; later pages come back empty
        if (page > 50){
            // Pages above 50 get a successful but empty PageData and no request is made.
            listener.onSuccess(new PageData());
        }else {
            TribeRequests.getTribeRank(context, clanId, page, pageSize, new OnResponseListener<RankInfo<TribeRank>>() {
                @Override
                public void onSuccess(RankInfo<TribeRank> data) {
                    // Runs before the listener is called, so the top entries are taken out of the
                    // page list before the list sees it.
                    handleRankInfo(data);
                    long remainTime = data.getRemainTime();
                    // A remaining time of 0 leaves the previously shown time text unchanged.
                    if (remainTime != 0){
                        timeText.set(context.getString(R.string.tribe_rank_time,  DateUtils.getDayTime(remainTime),  DateUtils.getHourTime(remainTime)));
                    }
                    listener.onSuccess(data.getPageData());
                }

                @Override
                public void onError(int code, String message) {
                    // Errors are forwarded unchanged to the paging listener.
                    listener.onError(code, message);
                }

                @Override
                public void onServerError(int statusCode) {
                    listener.onServerError(statusCode);
                }
            });
        }

    }

    // Moves up to three entries ranked 1-3 out of the page into the shared top list
    private void handleRankInfo(RankInfo<TribeRank> data) {
        List<TribeRank> tribeList  = data.getPageData().getData();
        List<TribeRank> topThreeRanks = new ArrayList<>();
        // Removing through the iterator edits the list returned by getData in place.
        Iterator<TribeRank> iterator = tribeList.iterator();
        while (iterator.hasNext()){
            TribeRank rank = iterator.next();
            // Checked before the rank test. Example: ranks [1,2,3,4,5] move 1, 2 and 3, and the
            // loop then stops with [4,5] left on the page.
            if (topThreeRanks.size() >= 3){
                break;
            }
            // Any rank value below 4 qualifies, including 0 or negative values.
            if (Integer.valueOf(rank.getRank()) < 4){
                topThreeRanks.add(rank);
                iterator.remove();
            }
        }
        // An empty result, as on a page ranked [21..40], keeps the earlier topRanks.
        if (topThreeRanks.size() > 0){
            topRanks = new ArrayList<>();
            topRanks.addAll(topThreeRanks);
        }
        // topRanks is a new instance whenever the top entries change, so the field notifies its
        // observers of the new value.
        rankList.set(topRanks);
    }

}
