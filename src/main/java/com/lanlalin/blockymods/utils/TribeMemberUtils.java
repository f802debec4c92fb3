/*
 * Saves tribe members through TribeMemberDbManager one row at a time and reads one back by user
 * id.
 */
package com.lanlalin.blockymods.utils;

import com.lanlalin.greendao.database.TribeMemberDbManager;
import com.lanlalin.greendao.entity.TribeMember;

import java.util.List;

public class TribeMemberUtils {

    private static TribeMemberUtils instance;

    /**
     * Lazily creates the instance with no locking, so it relies on calls from one thread.
     */
    public static TribeMemberUtils getInstance(){
        if (instance==null){
            instance = new TribeMemberUtils();
        }
        return instance;
    }

    public void saveMembers(List<TribeMember> list){
        // One insert per member, in list order.
        for (TribeMember member:list ){
            saveMember(member);
        }
    }

    public void saveMember(TribeMember member){
        TribeMemberDbManager.getInstance().insert(member);
    }

    public TribeMember getMember(long userId){
        return TribeMemberDbManager.getInstance().findById(userId);
    }
}
