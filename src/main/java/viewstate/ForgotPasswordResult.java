package viewstate;

/**
 * A sent password reset code: the email it went to and the seconds before another may be asked.
 */
public class ForgotPasswordResult {
    private final String email;
    private final int delaySeconds;

    public ForgotPasswordResult(String email, int delaySeconds) {
        this.email = email;
        this.delaySeconds = delaySeconds;
    }

    public String getEmail() {
        return email;
    }

    public int getDelaySeconds() {
        return delaySeconds;
    }
}
