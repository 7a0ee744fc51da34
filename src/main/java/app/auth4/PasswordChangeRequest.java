package app.auth4;

/**
 * Body with the old and new password; keys follow the Gson naming policy for these field names.
 */
public class PasswordChangeRequest {

    private String oldPassword;

    private String newPassword;

    /**
     * Sets new password.
     *
     * @param newPassword the password
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Sets old password.
     *
     * @param oldPassword the password
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
