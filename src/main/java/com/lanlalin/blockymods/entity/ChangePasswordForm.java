/*
 * Carries the three strings of a password change: the current password, the new one, and the new
 * one typed again. Each field has a getter and a setter, and nothing here checks that newPassword
 * and confirmPassword match.
 */
package com.lanlalin.blockymods.entity;

/**
 * The body of a password change.
 */
public class ChangePasswordForm {

    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
