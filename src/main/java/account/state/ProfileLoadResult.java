/*
 * Immutable snapshot of one profile load in one of three states built by the factories: success
 * carrying a Profile, error carrying a message, or loading with neither. Callers test hasData,
 * hasError and isProgress to pick what to show.
 */
package account.state;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public final class ProfileLoadResult {

    private final Profile data;
    private final String errorMessage;
    private final boolean progress;

    /**
     * The loading argument is stored as progress; this public constructor accepts any mix of the
     * three values, not only the factory states.
     */
    public ProfileLoadResult(Profile data, boolean loading, String errorMessage) {
        this.data = data;
        this.progress = loading;
        this.errorMessage = errorMessage;
    }

    public static ProfileLoadResult success(Profile data) {
        return new ProfileLoadResult(data, false, null);
    }

    public static ProfileLoadResult error(String message) {
        return new ProfileLoadResult(null, false, message);
    }

    public static ProfileLoadResult loading() {
        return new ProfileLoadResult(null, true, null);
    }

    public Profile getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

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
