/*
 * Holds one IronSource ad placement name as a constant.
 */
package com.lanlalin.adsoversea.config;

public interface StringConstant {

    /**
     * 名称一定要与IronSource中保持一致
     */
    String ADS_PLACEMENT_SKY_DIVERS = "SkyDivers";
}
