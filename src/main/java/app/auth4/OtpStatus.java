package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * Reads the data object of an OTP status response. Every getter copes with a missing data object.
 */
public class OtpStatus {

    private OtpData data;

    /**
     * Gets countdown.
     *
     * @return the countdown
     */
    public int getCountdown() {
        // A missing data object gives 0, the same as a countdown of zero.
        if (data == null) {
            return 0;
        }

        return data.countdown;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        if (data == null) {
            return null;
        }

        return data.getEmail();
    }

    /**
     * Gets remaining time.
     *
     * @return the remaining time
     */
    public int getRemainingTime() {
        // A missing data object gives 0 here too, so "no data" and "no time left" look alike.
        if (data == null) {
            return 0;
        }

        return data.remainingTime;
    }

    public static class OtpData {

        @SerializedName("countdown")
        private int countdown;

        @SerializedName("left_countdown")
        private int remainingTime;

        @SerializedName("email")
        private String email;

        /**
         * Gets email.
         *
         * @return the email
         */
        public String getEmail() {
            return email;
        }

    }

}
