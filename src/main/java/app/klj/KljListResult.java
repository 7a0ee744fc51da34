/*
 * Carries one state of loading a KljListData: loading, success with data, or failure with a
 * message, usually built through the three factories. hasData and hasError only test for null, so
 * a factory-made result sets at most one of them.
 */
package app.klj;

public class KljListResult {
    private final KljListData data;
    private final String errorMessage;
    private final boolean progress;

    public KljListResult(KljListData data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    /**
     * Passing null here gives a result where hasData, hasError and isProgress are all false.
     */
    public static KljListResult success(KljListData data) {
        return new KljListResult(data, false, null);
    }

    public static KljListResult error(String errorMessage) {
        return new KljListResult(null, false, errorMessage);
    }

    public static KljListResult loading() {
        return new KljListResult(null, true, null);
    }

    public KljListData getData() {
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
