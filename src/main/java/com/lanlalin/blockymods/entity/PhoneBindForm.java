/*
 * Carries a phone number, its verification code, and a password with its confirmation, for binding
 * a phone or resetting the password by phone. Each field has its own getter and setter, and
 * nothing here checks that the two passwords match.
 */
package com.lanlalin.blockymods.entity;

/**
 * The body of binding a phone or resetting the password by phone.
 */
public class PhoneBindForm {

    private String phone;
    private String verifyCode;
    /**
     * The class comment ties these two password fields to the reset case.
     */
    private String password;
    private String confirmPassword;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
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
