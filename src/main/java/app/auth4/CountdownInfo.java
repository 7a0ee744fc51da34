package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * left_countdown is read into remainingTime, so the Java name differs from the JSON key. Both ints
 * read 0 when their key is absent.
 */
public class CountdownInfo {

    @SerializedName("countdown")
    private int countdown;

    @SerializedName("left_countdown")
    private int remainingTime;

    @SerializedName("email")
    private String email;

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
     * Gets remaining time.
     *
     * @return the remaining time
     */
    public int getRemainingTime() {
        return remainingTime;
    }
}
