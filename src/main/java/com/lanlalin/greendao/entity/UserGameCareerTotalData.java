/*
 * Pairs two UserGameCareerInfo objects, held in separate career and month fields, with plain
 * getters and setters and no logic linking them. Either field is null until it is set.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;

public class UserGameCareerTotalData implements Serializable {
    private UserGameCareerInfo userGameCareerInfo;
    private UserGameCareerInfo userGameMonthInfo;

    public UserGameCareerInfo getUserGameCareerInfo() {
        return userGameCareerInfo;
    }

    public void setUserGameCareerInfo(UserGameCareerInfo userGameCareerInfo) {
        this.userGameCareerInfo = userGameCareerInfo;
    }

    public UserGameCareerInfo getUserGameMonthInfo() {
        return userGameMonthInfo;
    }

    public void setUserGameMonthInfo(UserGameCareerInfo userGameMonthInfo) {
        this.userGameMonthInfo = userGameMonthInfo;
    }
}
