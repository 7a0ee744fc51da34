/*
 * Reports a taxpayer profile request as success with a TaxpayerProfile, error with a message, or
 * loading. Only the static factories can create instances, since the constructor is private.
 */
package app.data;

public class TaxpayerResult {

    private final TaxpayerProfile data;
    private final boolean progress;
    private final String errorMessage;

    private TaxpayerResult(TaxpayerProfile data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static TaxpayerResult success(TaxpayerProfile profile) {
        return new TaxpayerResult(profile, false, null);
    }

    public static TaxpayerResult error(String message) {
        return new TaxpayerResult(null, false, message);
    }

    public static TaxpayerResult loading() {
        return new TaxpayerResult(null, true, null);
    }

    public TaxpayerProfile getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * True whenever data is non-null, so success(null) matches none of the three state checks.
     */
    public boolean isSuccess() {
        return data != null;
    }

    public boolean isError() {
        return errorMessage != null;
    }

    public boolean isLoading() {
        return progress;
    }
}
