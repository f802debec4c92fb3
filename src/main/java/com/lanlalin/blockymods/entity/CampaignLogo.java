/*
 * Holds two logo strings, a normal one and a red-point one, with plain accessors and no other
 * logic.
 */
package com.lanlalin.blockymods.entity;

public class CampaignLogo {
    private String normalLogo;
    private String redPointLogo;

    public String getRedPointLogo() {
        return redPointLogo;
    }

    public void setRedPointLogo(String redPointLogo) {
        this.redPointLogo = redPointLogo;
    }

    public String getNormalLogo() {
        return normalLogo;
    }

    public void setNormalLogo(String normalLogo) {
        this.normalLogo = normalLogo;
    }
}
