/*
 * Holds one message token string, shared as an implicitly static final field.
 */
package com.lanlalin.adsoversea.config;

public interface AdMessageToken {
    String TOKEN_RESET_AD_CD = "token.reset.ad.cd";
}
