package com.lanlalin.blockymods.entity;

/**
 * Whether the engine resources need an update, where and with what md5.
 */
public class ResCheckEntity {

    private boolean update;
    private String url;
    private String md5;

    public boolean isUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
