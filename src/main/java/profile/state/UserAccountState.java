/*
 * Snapshot of the account section: one UserAccount, a loading flag and an error text, built by
 * success, loading or error.
 */
package profile.state;

public class UserAccountState {
    /**
     * Kept by reference, and UserAccount has setters, so later changes to that object show through
     * this state.
     */
    private final UserAccount data;
    private final boolean progress;
    private final String errorMessage;

    public UserAccountState(UserAccount data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static UserAccountState success(UserAccount data) {
        return new UserAccountState(data, false, null);
    }

    public static UserAccountState error(String errorMessage) {
        return new UserAccountState(null, false, errorMessage);
    }

    public static UserAccountState loading() {
        return new UserAccountState(null, true, null);
    }

    public UserAccount getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * success(null) leaves this false, the same as loading and error.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
