/*
 * Immutable result of a profile load with three factory-built states: success holds the data,
 * error holds a message, and loading sets only the progress flag. Callers branch on hasData,
 * hasError and isProgress.
 */
package account.state;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

/**
 * Result of loading profile information
 */
public final class ProfileLoadResultAlt {

    private final Profile data;
    private final String errorMessage;
    private final boolean progress;

    public ProfileLoadResultAlt(Profile data, boolean loading, String errorMessage) {
        this.data = data;
        this.progress = loading;
        this.errorMessage = errorMessage;
    }

    public static ProfileLoadResultAlt success(Profile data) {
        return new ProfileLoadResultAlt(data, false, null);
    }

    /**
     * error(null) builds a result with no data, no error and no progress, so hasError reports
     * false for it.
     */
    public static ProfileLoadResultAlt error(String message) {
        return new ProfileLoadResultAlt(null, false, message);
    }

    public static ProfileLoadResultAlt loading() {
        return new ProfileLoadResultAlt(null, true, null);
    }

    public Profile getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * hasData and hasError only test for null, so success(null) reports neither data nor error.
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
