package com.lanlalin.blocky.router;

/**
 * The kind of game the game screen runs, handed to it in the intent ("controllerType"): the
 * block-man engine's realms game.
 */
public enum ControllerType {
    BLOCK_MAN
}
