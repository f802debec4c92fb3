package com.lanlalin.blockymods.entity;

/**
 * The body of the device id update: the id of the device the user is on now.
 */
public class DeviceIdEntity {
    private String deviceId;

    public DeviceIdEntity(String deviceId) {
        this.deviceId = deviceId;
    }
}
