package com.lanlalin.blockymods.entity;

/**
 * The chat room the backend opened for a party or game.
 */
public class ChatRoomResponse {

    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}
