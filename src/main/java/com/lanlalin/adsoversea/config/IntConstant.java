/*
 * Numbers six ad slots from 0 to 5; each value is distinct.
 */
package com.lanlalin.adsoversea.config;

public interface IntConstant {

    int ADS_INTERVAL = 0;//关卡结束的广告观看间隔时间
    int ADS_MAIN = 1;
    int ADS_DRESS_SHOP = 2;
    int ADS_DRESS_SHOP_CAR = 3;
    int ADS_GAME_DETAIL = 4;
    int ADS_TOP_UP = 5;//充值的广告观看间隔时间

}
