/*
 * Holds one chat user's id, display name and portrait URI in plain mutable fields. The no-argument
 * constructor leaves all three null until the setters fill them, while the three-argument
 * constructor sets them at once.
 */
package com.lanlalin.greendao.entity;

/**
 * A chat user's name and portrait of the USER_INFO table (UserInfoDao).
 */
public class UserInfo {

    private String id;
    private String name;
    private String portraitUri;

    public UserInfo(String id, String name, String portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
