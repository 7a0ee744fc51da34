package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * Registration body. With default Gson settings null fields are not written, so anything left
 * unset is not sent. google_token has no setter here and stays null.
 */
public class AccountRegisterRequest {

    @SerializedName(value = "username")
    private String username;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "fullname")
    private String fullname;

    @SerializedName(value = "password")
    private String password;

    @SerializedName(value = "google_token")
    private String googleToken;

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets fullname.
     *
     * @param fullname the fullname
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * Sets password.
     *
     * @param password the password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sets username.
     *
     * @param username the username
     */
    public void setUsername(String username) {
        this.username = username;
    }
}
