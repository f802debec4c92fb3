package com.lanlalin.blockymods.interfaces;

/**
 * What the sign-in screens hand to SdkManager for a third-party sign-in answer. The sign-in service
 * is not there (see SdkManager), so nothing is ever answered through it.
 */
public interface ThirdPartLoginCallback {
}
