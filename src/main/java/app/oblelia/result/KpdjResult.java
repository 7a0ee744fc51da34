/*
 * Immutable result holding one Kpdj, built by success, error or loading; each factory sets just
 * one of data, errorMessage or progress.
 */
package app.oblelia.result;

import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.Kpdj;

public class KpdjResult {

    private final Kpdj data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * The public constructor allows any combination; given both data and an error message, hasData
     * and hasError both return true.
     */
    public KpdjResult(Kpdj data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KpdjResult success(Kpdj data) {
        return new KpdjResult(data, false, null);
    }

    public static KpdjResult error(String errorMessage) {
        return new KpdjResult(null, false, errorMessage);
    }

    public static KpdjResult loading() {
        return new KpdjResult(null, true, null);
    }

    public Kpdj getData() {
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
