/*
 * Immutable result of a verify-ID load in one of three states built by the factories: success
 * carries data, error carries a message and loading sets progress. hasData and hasError only test
 * for null, so success(null) reports no data, no error and no progress. The public constructor can
 * also build mixed states.
 */
package id.go.evrazo.smartcity.jaki.digitalid.model;

public final class VerifyIdResource {

    private final VerifyIdProfile data;
    private final String errorMessage;
    private final boolean progress;

    public VerifyIdResource(VerifyIdProfile data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static VerifyIdResource success(VerifyIdProfile data) {
        return new VerifyIdResource(data, false, null);
    }

    public static VerifyIdResource error(String errorMessage) {
        return new VerifyIdResource(null, false, errorMessage);
    }

    public static VerifyIdResource loading() {
        return new VerifyIdResource(null, true, null);
    }

    public VerifyIdProfile getData() {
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
