/*
 * Holds one state of loading a single Kjp: success, error or loading. The flags follow the fields,
 * so a null message passed to error leaves hasError false.
 */
package app.kjp2;

import id.go.evrazo.smartcity.jaki.calviza.kjp.model.Kjp;

public class KjpResource {
    private final Kjp data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * Callers that skip the factories can set data, progress and error together. The getters then
     * report all three.
     */
    public KjpResource(Kjp data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KjpResource success(Kjp data) {
        return new KjpResource(data, false, null);
    }

    public static KjpResource error(String message) {
        return new KjpResource(null, false, message);
    }

    public static KjpResource loading() {
        return new KjpResource(null, true, null);
    }

    public Kjp getData() {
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
