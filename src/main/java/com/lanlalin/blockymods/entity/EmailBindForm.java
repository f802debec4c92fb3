/*
 * Carries an email address and the verification code sent to it, as a plain pair of strings with
 * getters and setters.
 */
package com.lanlalin.blockymods.entity;

/**
 * The body of binding an email.
 */
public class EmailBindForm {

    private String email;
    private String verifyCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
