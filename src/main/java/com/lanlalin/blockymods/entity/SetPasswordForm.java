/*
 * Mutable form: callers fill it through the setters before it is sent. Nothing here checks that
 * password and confirmPassword match or are non-null.
 */
package com.lanlalin.blockymods.entity;

/**
 * The body of setting a password.
 */
public class SetPasswordForm {

    /**
     * userId is a long and stays 0 until setUserId is called.
     */
    private long userId;
    private String password;
    private String confirmPassword;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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
}
