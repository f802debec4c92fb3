package com.lanlalin.blockymods.web.error;

/**
 * The error tips of the friend match screen: the same as WebErrorHandler's.
 */
public class FriendMatchErrorHandler extends WebErrorHandler {
}
