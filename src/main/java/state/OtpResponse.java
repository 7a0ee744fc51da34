package state;

/**
 * A sent activation email: where it went and the seconds before it may be sent again.
 */
public class OtpResponse {
    private final String email;
    private final int resendDelay;

    public OtpResponse(String email, int resendDelay) {
        this.email = email;
        this.resendDelay = resendDelay;
    }

    public String getEmail() {
        return email;
    }

    public int getResendDelay() {
        return resendDelay;
    }
}
