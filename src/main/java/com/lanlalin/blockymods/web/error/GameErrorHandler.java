package com.lanlalin.blockymods.web.error;

/**
 * The error tips of the game detail, game list and ads turntable screens: the same as WebErrorHandler's.
 */
public class GameErrorHandler extends WebErrorHandler {
}
