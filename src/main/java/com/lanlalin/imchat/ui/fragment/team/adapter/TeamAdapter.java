/*
 * Shows team members in a RecyclerView grid and lets a viewer whom gameMassage marks as captain
 * reorder or remove them. initData builds a display list with one slot per seat. For teams larger
 * than six whose size is not a multiple of six, it pads each team with hidden entries so that
 * every team's block has a length that is a multiple of six. onRefresh copies the raw teamMembers
 * into that list through teamPosition2ListPosition. onItemMove is the hook
 * SimpleItemTouchHelperCallback calls when a drag ends: it swaps two slots and reports their new
 * team positions through listPosition2TeamPosition. User actions leave the adapter as Messenger
 * messages keyed by "token.team..." strings.
 */
package com.lanlalin.imchat.ui.fragment.team.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.entity.PartyModifyPositionInfo;
import com.lanlalin.imchat.ui.dialog.LoadingDialog;
import com.lanlalin.imchat.ui.dialog.TeamDialog;
import com.lanlalin.imchat.ui.fragment.team.helper.ItemTouchHelperAdapter;
import com.lanlalin.imchat.ui.fragment.team.helper.ItemTouchHelperViewHolder;
import com.lanlalin.imchat.ui.fragment.team.helper.OnStartDragListener;
import com.lanlalin.team.entity.GameMassage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    private List<TeamMember> list; //转换后的用于显示列表的数据
    private List<TeamMember> teamMembers; //原始的成员列表

    private final OnStartDragListener mDragStartListener;

    /**
     * extraCount stays 0 when no padding is inserted, which turns both position conversions into
     * the identity.
     */
    private int extraCount; //多余的位置
    private int overCount; //剩下的成员 余6
    private int teamMemberCount; //真实的小队成员数量

    /**
     * onRefresh and onItemMove post runnable here instead of calling notifyDataSetChanged
     * directly, so the redraw runs on the main thread after the current call has returned,
     * including an ItemTouchHelper callback.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    };
    private GameMassage gameMassage;

    /**
     * gameMassage must be non-null because initData reads it at once. teamMembers is kept by
     * reference, not copied, and it is the list that onRefresh, moveCaptainToFirst and the invite
     * dialog read.
     */
    public TeamAdapter(Context context, OnStartDragListener dragStartListener, List<TeamMember> teamMembers, GameMassage gameMassage) {
        this.context = context;
        this.mDragStartListener = dragStartListener;
        this.teamMembers = teamMembers;
        this.gameMassage = gameMassage;
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        // Team type 1 gets memberCount seats in a single team. Any other type gets maxMember seats
        // split over getTeamCount() teams, so that count must be nonzero for the division below.
        int count = gameMassage.getTeamType() == 1 ? gameMassage.getMemberCount() : gameMassage.getMaxMember();
        for (int i = 0; i < count; i++) {
            list.add(
                    new TeamMember(false,
                            true,
                            "...", i));
        }

        //单个小队数量
        teamMemberCount = gameMassage.getTeamType() == 1 ? gameMassage.getMemberCount() :
                gameMassage.getMaxMember() / gameMassage.getTeamCount();
        // For type 1, memberCount equals teamMemberCount, so both branches take the per-team size
        // mod 6.
        overCount = gameMassage.getTeamType() == 1 ? gameMassage.getMemberCount() % 6 : teamMemberCount % 6;

        int teamCount = gameMassage.getTeamType() == 1 ? 1 : gameMassage.getTeamCount();

        //如果剩下的成员为0，就不需要填充了
        if (teamMemberCount > 6 && overCount > 0) {
            //计算补0的数量
            extraCount = 6 - overCount;
            ArrayList<TeamMember> addList = new ArrayList<>();
            for (int i = 0; i < extraCount; i++) {
                TeamMember member = new TeamMember(true, true);
                addList.add(member);
            }

            //插入占位符
            for (int i = teamCount; i > 0; i--) {
                // Inserting from the last team backward keeps the earlier indices teamMemberCount
                // * i valid. Example: maxMember 16 over 2 teams gives teamMemberCount 8, overCount
                // 2 and extraCount 4. Padding goes in at index 16 (the list becomes 20 long), then
                // at index 8 (24 long). The result is team 0 at 0-7, padding at 8-11, team 1 at
                // 12-19 and padding at 20-23.
                list.addAll(teamMemberCount * i, addList);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_member, parent,
                false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        final TeamMember teamMember = list.get(position);

        if (!teamMember.isPlaceholder()) {
            holder.rlGroup.setVisibility(View.VISIBLE);
            holder.tvNickName.setText(teamMember.getNickName());
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.mipmap.ic_team_add)
                    .placeholder(R.mipmap.ic_team_add);
            // A slot with a member but no picture URL shows the default head. An empty slot loads
            // its own URL, so an unset URL ends on ic_team_add, which is set as both placeholder
            // and error image.
            Glide.with(context)
                    .load(TextUtils.isEmpty(teamMember.getPicUrl()) && !teamMember.isEmpty() ?
                            (Object) Integer.valueOf(R.mipmap.ic_head_default) : (Object) teamMember.getPicUrl())
                    .apply(options)
                    .into(holder.ivHead);

            //remove
            if (!teamMember.isEmpty()) {
                // Captain members always get the captain icon. Other members get the delete icon
                // only when the viewer is captain.
                if (teamMember.isCaptain()) {
                    holder.ivRemove.setVisibility(View.VISIBLE);
                    holder.ivRemove.setImageResource(R.mipmap.ic_team_captain);
                } else {
                    if (gameMassage.isCaptain()) {
                        holder.ivRemove.setVisibility(View.VISIBLE);
                        holder.ivRemove.setImageResource(R.mipmap.ic_team_delete);
                    } else {
                        holder.ivRemove.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                holder.ivRemove.setVisibility(View.INVISIBLE);
            }
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (teamMember.isEmpty()) {
                        showTeamInviteDialog();
                    } else {
                        new LoadingDialog(context).show();
                        Messenger.getDefault().send(teamMember.getUserId(), "token.team.click.head");
                    }
                }
            });
            //只有房主可以拖拽
            if (gameMassage.isCaptain() && !teamMember.isEmpty()) {
                // Long-press starts the drag through OnStartDragListener, because
                // SimpleItemTouchHelperCallback turns off its own long-press dragging.
                holder.ivHead.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mDragStartListener.onStartDrag(holder);
                        return true;
                    }
                });
            }
            //房主可以踢其他人
            if (gameMassage.isCaptain() && !teamMember.isEmpty() && !teamMember.isCaptain()) {
                holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (gameMassage.isCaptain() && !teamMember.isCaptain()) {
                            new TeamDialog(context)
                                    .setDetailText(context.getString(R.string.party_remove_member))
                                    .setListener(new TeamDialog.OnTeamBackDialogClickListener() {
                                        @Override
                                        public void onClick() {
                                            removeMember(teamMember.getUserId());
                                        }
                                    }).show();
                        }
                    }
                });

            } else {
                // Clearing the listener matters because holders are recycled. Otherwise a holder
                // last bound to a removable member would keep its kick action.
                holder.ivRemove.setOnClickListener(null);
            }
        } else {
            // INVISIBLE rather than GONE keeps the padding cell's space, so the cells after it do
            // not shift.
            holder.rlGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up DialogUtils by name through reflection and calls its static showTeamInviteDialog
     * with the raw teamMembers serialized to JSON. If the class or method is absent or the call
     * throws, the exception is printed and no dialog appears.
     */
    private void showTeamInviteDialog() {
        try {
            Class<?> clazz = Class.forName("com.lanlalin.blockymods.utils.DialogUtils");
            Method method = clazz.getMethod("showTeamInviteDialog", Context.class, GameMassage.class,
                    String.class);
            String json = new Gson().toJson(teamMembers);
            method.invoke(null, context, gameMassage, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeMember(long userId) {
        Messenger.getDefault().send(userId, "token.team.remove.member");
    }

    /**
     * Sends the current member count, resets the display list, then writes each member into the
     * slot derived from its team position. A position that maps outside the list makes list.set
     * throw.
     */
    public void onRefresh() {
        Messenger.getDefault().send(teamMembers.size(), "token.team.member.num.update");
        clearList();
        Observable.from(teamMembers)
                .subscribe(new Action1<TeamMember>() {
                    @Override
                    public void call(TeamMember member) {
                        // Example with 8-member teams and extraCount 4: team position 9 maps to 9
                        // / 8 * 4 + 9 = 13, the second cell of team 1's block.
                        list.set(teamPosition2ListPosition(member.getPosition()), member);
                    }
                });
        handler.post(runnable);
    }

    private void clearList() {
        // Only entries whose isEmpty() is false are replaced, each with a new entry built like
        // those in initData and carrying the list index i.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isEmpty()) {
                list.set(i,
                        new TeamMember(false, true,
                                "...", i));
            }
        }
    }


    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Equal positions and padding cells are skipped, which includes the (0,0) the callback
        // reports after a cancelled drag. The refresh below is still posted in every case.
        if (fromPosition != toPosition
                && !list.get(fromPosition).isPlaceholder() && !list.get(toPosition).isPlaceholder()) {
            Collections.swap(list, fromPosition, toPosition);
            List<TeamMember> posChangedList = new ArrayList<>();
            // After the swap, temp1 is the entry now at fromPosition, that is, the one that
            // started at toPosition. Only real members are reported, but both swapped entries get
            // their positions rewritten from their new list indices.
            TeamMember temp1 = this.list.get(fromPosition);
            TeamMember temp2 = this.list.get(toPosition);
            if (!temp1.isEmpty() && !temp1.isPlaceholder()) {
                posChangedList.add(temp1);
            }
            if (!temp2.isEmpty() && !temp2.isPlaceholder()) {
                posChangedList.add(temp2);
            }
            temp1.setPosition(listPosition2TeamPosition(fromPosition));
            temp2.setPosition(listPosition2TeamPosition(toPosition));
            // posChangedList holds the same objects whose positions were just set, so the message
            // carries the updated positions.
            Messenger.getDefault().send(new PartyModifyPositionInfo(posChangedList),
                    "token.team.modify.member.position");
        }
        handler.post(runnable);
        return true;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * onItemSelected and onItemClear are empty, so the drag highlight on ivHead comes only from
     * SimpleItemTouchHelperCallback.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public final TextView tvNickName;
        public final ImageView ivHead;
        public final ImageView ivRemove;
        public final RelativeLayout rlGroup;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvNickName = itemView.findViewById(R.id.tvNickName);
            ivHead = itemView.findViewById(R.id.ivHead);
            ivRemove = itemView.findViewById(R.id.ivRemove);
            rlGroup = itemView.findViewById(R.id.rlGroup);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    /**
     * Adds extraCount once for every full team before this position, the inverse of
     * listPosition2TeamPosition. teamMemberCount must be nonzero.
     */
    private int teamPosition2ListPosition(int teamPosition) {
        return (teamPosition / teamMemberCount) * extraCount + teamPosition;
    }

    /**
     * Each team takes teamMemberCount + extraCount list slots. With 8 and 4, list index 13 gives
     * 13 - 13 / 12 * 4 = 9.
     */
    private int listPosition2TeamPosition(int listPosition) {
        return listPosition - (listPosition / (teamMemberCount + extraCount)) * extraCount;
    }

    /**
     * 把队长放在第一个位置
     */
    private List<TeamMember> moveCaptainToFirst() {
        // Swaps the first captain found into index 0 of teamMembers in place, which changes the
        // list the adapter shares with whoever passed it in. A null list or one of size 0 or 1 is
        // returned untouched.
        if (teamMembers != null && teamMembers.size() > 1) {
            for (int i = 0; i < teamMembers.size(); i++) {
                if (teamMembers.get(i).isCaptain()) {
                    Collections.swap(teamMembers, i, 0);
                    break;
                }
            }
        }
        return teamMembers;
    }
}
