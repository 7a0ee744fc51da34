/*
 * Immutable snapshot of a HealthAidList request in one of three forms: loading, success with data,
 * or failure with a message.
 */
package result;

public class ResultWrapper {

    private final HealthAidList data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * hasData and hasError only test for null, so success(null) gives a state that shows neither
     * progress, data nor error.
     */
    public ResultWrapper(HealthAidList data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static ResultWrapper success(HealthAidList data) {
        return new ResultWrapper(data, false, null);
    }

    public static ResultWrapper error(String message) {
        return new ResultWrapper(null, false, message);
    }

    public static ResultWrapper loading() {
        return new ResultWrapper(null, true, null);
    }

    public HealthAidList getData() {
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
