/*
 * Carries the fields of login, registration and visitor login: a type, the account uid, the
 * password and its confirmation, the platform, and device details. The type is fixed when the
 * object is built, and the device fields can be set but not read back here.
 */
package com.lanlalin.blockymods.entity;

/**
 * The body of login, registration and visitor login: account, password (entered twice when
 * registering), third-party platform and the device.
 */
public class LoginRegisterAccountForm {

    private int type;
    private String uid;
    private String password;
    /**
     * Filled only when registering, according to the class comment.
     */
    private String confirmPassword;
    /**
     * Has a getter but no setter in this class.
     */
    private String platform;
    private String imei;
    private String os;
    private String deviceId;

    /**
     * The only way to give a type; the no-argument constructor leaves it at 0.
     */
    public LoginRegisterAccountForm(int type) {
        this.type = type;
    }

    public LoginRegisterAccountForm() {
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getPlatform() {
        return platform;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
