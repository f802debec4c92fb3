package com.lanlalin.blockymods.interfaces;

/**
 * The account fragment's side of a third-party sign-in (Facebook, Twitter). The sign-in service is
 * not there (see SdkManager), so nothing is ever answered through it.
 */
public interface ThirdPartyLoginCallback {
}
