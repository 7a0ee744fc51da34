/*
 * Carries one state of loading a single Klj: loading, success with data, or failure with a
 * message, usually built through the three factories. hasData and hasError only test for null, so
 * callers can check them in either order.
 */
package app.klj;

import id.go.evrazo.smartcity.jaki.calviza.klj.model.Klj;

public class KljResult {
    private final Klj data;
    private final String errorMessage;
    private final boolean progress;

    public KljResult(Klj data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KljResult success(Klj data) {
        return new KljResult(data, false, null);
    }

    /**
     * A null message gives a result where hasData, hasError and isProgress are all false, the same
     * as success(null).
     */
    public static KljResult error(String errorMessage) {
        return new KljResult(null, false, errorMessage);
    }

    public static KljResult loading() {
        return new KljResult(null, true, null);
    }

    public Klj getData() {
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
