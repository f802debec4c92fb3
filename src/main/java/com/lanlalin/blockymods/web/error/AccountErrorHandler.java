package com.lanlalin.blockymods.web.error;

/**
 * The error tips of the account, dress ads and report screens: the same as WebErrorHandler's.
 */
public class AccountErrorHandler extends WebErrorHandler {
}
