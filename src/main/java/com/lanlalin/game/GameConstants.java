/*
 * Holds one shared integer constant, DEFAULT_LIMIT, fixed at 175.
 */
package com.lanlalin.game;

public class GameConstants {

    public static final int DEFAULT_LIMIT = 175;
}
