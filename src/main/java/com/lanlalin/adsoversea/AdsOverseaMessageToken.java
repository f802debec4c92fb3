/*
 * Holds five shared string constants, each a Unity Ads status name such as start, finish or error.
 */
package com.lanlalin.adsoversea;

public interface AdsOverseaMessageToken {

    String UNITY_ADS_START = "UnityAdsStart";

    String UNITY_ADS_FINISH = "UnityAdsFinish";

    String UNITY_ADS_READY = "UnityAdsReady";

    String UNITY_ADS_NOT_SHOW = "UnityAdsNotShow";

    String UNITY_ADS_ERROR = "UnityAdsError";

}
