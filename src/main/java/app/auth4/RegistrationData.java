package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * Only countdown has an explicit key. The other fields take their keys from the Gson naming policy
 * applied to the field names. countdown reads 0 when absent.
 */
public class RegistrationData {

    @SerializedName("countdown")
    private int countdown;

    private String username;

    private String email;

    private String fullname;

    private String password;

    private String googleToken;

    /**
     * Gets countdown.
     *
     * @return the countdown
     */
    public int getCountdown() {
        return countdown;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets fullname.
     *
     * @return the fullname
     */
    public String getFullname() {
        return fullname;
    }


    /**
     * Gets username.
     *
     * @return the username
     */
    public String getUsername() {
        return username;
    }
}
