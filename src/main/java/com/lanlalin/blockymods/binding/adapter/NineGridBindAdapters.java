/*
 * Binding helper that gives a NineGirdImageView an image adapter and the avatar pictures of a
 * group's members.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.lanlalin.blockymods.adapter.BaseImageAdapter;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.view.widget.NineGirdImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridBindAdapters {

    @SuppressWarnings("unchecked")
    public static void setImagesData(NineGirdImageView nineGirdImageView, BaseImageAdapter baseImageAdapter, List<GroupMember> groupMembers) {
        // The adapter is attached first and the data after it.
        nineGirdImageView.setAdapter(baseImageAdapter);
        nineGirdImageView.setImagesData(extractPics(groupMembers));
    }

    /**
     * One picture per member, in member order; a member with no picture still adds its null or
     * empty value to the list.
     */
    private static List<String> extractPics(List<GroupMember> members){
        List<String> images = new ArrayList<>();
        for (GroupMember member : members) {
            images.add(member.getPic());
        }
        return images;
    }

}
