/*
 * Represents one group row. It exposes the group's members for an avatar grid, flags official
 * groups and opens the group conversation on click. To open the chat, it first stores the group in
 * GroupManager, then reads the name and member count back from GroupManager by group id.
 */
package com.lanlalin.blockymods.view.fragment.groupchat;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.adapter.BaseImageAdapter;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.StringUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class GroupChatItemViewModel extends ListItemViewModel {
    public ReplyCommand chatCommand = new ReplyCommand(GroupChatItemAction.create(this));
    public List<GroupMember> members;
    public ObservableField<Boolean> officialGroup = new ObservableField<>(false);
    /**
     * A member with a null or empty avatar URL shows the default head image instead of a remote
     * image.
     */
    public BaseImageAdapter<String> avatarAdapter = new BaseImageAdapter<String>() {
        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }

        @Override
        public void displayImage(Context context, ImageView imageView, String urlString) {
            if (TextUtils.isEmpty(urlString)) {
                Glide.with(context).load(Integer.valueOf(R.mipmap.ic_head_default)).into(imageView);
            } else {
                Glide.with(context).load(urlString).into(imageView);
            }
        }

    };

    public GroupChatItemViewModel(Context context, GroupInfo object) {
        super(context, object);
        members = object.getGroupMembers();
        // Only an officialGroup value of exactly 1 counts as official; any other number leaves the
        // flag false.
        officialGroup.set(object.getOfficialGroup() == 1);
    }

    @Override
    public Object getItem() {
        return getGroupInfo();
    }

    public GroupInfo getGroupInfo() {
        return (GroupInfo) super.getItem();
    }

    final void openChat() {
        // This runs before the lookups below, which read the name and member count from
        // GroupManager by this group's id.
        GroupManager.getInstance(context).updateGroupSnapshot((GroupInfo) item);
        // The chat title is cut using a limit of 20 and a "..." suffix before it is passed to the
        // chat screen.
        String groupName = StringUtils.truncateWithSuffix(20, GroupManager.getInstance(context).getGroupName(((GroupInfo) item).getGroupId()), "...");
        RongChatUtils.openGroupChat(context, String.valueOf(((GroupInfo) item).getGroupId()), groupName, false, GroupManager.getInstance(context).getMemberCount(((GroupInfo) item).getGroupId()));
    }
}
