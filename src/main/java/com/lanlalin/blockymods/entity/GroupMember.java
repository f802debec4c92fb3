/*
 * Holds a group member's id, name and picture and implements Parcelable, so lists of members can
 * travel in Bundles. writeToParcel and the Parcel constructor must keep the same field order,
 * because a Parcel stores no field names.
 */
package com.lanlalin.blockymods.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a chat group. The member lists pass them on in Bundles, so it is Parcelable; the
 * ids -1 and -2 mark the list's add and remove entries.
 */
public class GroupMember implements Parcelable {

    private long userId;
    private String userName;
    private String pic;

    /**
     * Sets only the id, which fits the -1 and -2 marker entries described in the class comment;
     * their name and picture stay null.
     */
    public GroupMember(long userId) {
        this.userId = userId;
    }

    public GroupMember() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Reads a long, then two strings, in the same order that writeToParcel writes them. A new
     * field must be added at the same position in both methods, or every later value is read
     * wrongly.
     */
    protected GroupMember(Parcel in) {
        userId = in.readLong();
        userName = in.readString();
        pic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(pic);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Parcel and Bundle use this to rebuild members: createFromParcel calls the Parcel
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            return new GroupMember(in);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
}
