/*
 * Immutable loading, success or error value for an AccountHistory, built by three factories that
 * each set the data, the progress flag or the message and leave the rest empty.
 */
package obnelor.payment;

public final class AccountHistoryState {
    private final AccountHistory data;
    private final boolean progress;
    private final String message;

    public AccountHistoryState(AccountHistory data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static AccountHistoryState success(AccountHistory history) {
        return new AccountHistoryState(history, false, null);
    }

    /**
     * hasMessage tests only for null, so error(null) looks like a state with no data, no message
     * and no progress.
     */
    public static AccountHistoryState error(String msg) {
        return new AccountHistoryState(null, false, msg);
    }

    public static AccountHistoryState loading() {
        return new AccountHistoryState(null, true, null);
    }

    public AccountHistory getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
