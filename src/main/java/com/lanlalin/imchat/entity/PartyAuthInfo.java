package com.lanlalin.imchat.entity;

/**
 * The party (team) service a user may use: the team server ("host:port"), the querier, the dispatch
 * address and region.
 */
public class PartyAuthInfo {

    private String partyService;
    private String partyQuerierService;
    private String dispUrl;
    private int region;

    public String getPartyService() {
        return partyService;
    }

    public String getPartyQuerierService() {
        return partyQuerierService;
    }

    public String getDispUrl() {
        return dispUrl;
    }

    public int getRegion() {
        return region;
    }
}
