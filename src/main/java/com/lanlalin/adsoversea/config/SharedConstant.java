/*
 * Holds string keys for stored values: ad-watch counts, dates and times, plus group details. A
 * key's value, not its field name, finds the stored entry, so equal values would share one entry.
 */
package com.lanlalin.adsoversea.config;

public interface SharedConstant {
    String SHOW_ADS_TIMES = "ShowAdsTimes";
    String SHOW_ADS_DATE = "ShowAdsDate";
    /**
     * The dress. prefix keeps the dress count and date apart from the two keys above.
     */
    String DRESS_SHOW_ADS_TIMES = "dress.ShowAdsTimes";
    String DRESS_SHOW_ADS_DATE = "dress.ShowAdsDate";
    String LAST_TIME_WATCH_ADS = "last.time.watch.ads";
    String DRESS_LAST_TIME_WATCH_ADS = "dress.last.time.watch.ads";
    String FIRST_ADS_TIME = "first.ads.time";
    String SECOND_ADS_TIME = "second.ads.time";
    String SPECIAL_SECOND_ADS_TIME = "special.second.ads.time";
    String SPECIAL_FIRST_ADS_TIME = "special.first.ads.time";

    String KEY_GROUP_ID = "key.group.id";
    String KEY_GROUP_OWNER = "key.group.owner";
    String KEY_GROUP_INFO = "key.group.info";
    String KEY_GROUP_VIEW_ALL_MEMBER = "key.group.view.all.member";
    String KEY_GROUP_IS_NOTICE_OWNER = "key.group.is.notice.owner";
    String KEY_GROUP_EDIT_TYPE = "key.group.edit.type";

}
