package emailcheck;

/**
 * Immutable result of reloading the signed-in account. success is null while nothing is known;
 * a message may come with either outcome.
 */
public class EmailCheckState {

    private final Boolean success;

    private final String message;

    public EmailCheckState(Boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static EmailCheckState success() {
        return new EmailCheckState(true, null);
    }

    public static EmailCheckState error(String message) {
        return new EmailCheckState(false, message);
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
