/*
 * An immutable snapshot of one KAJ detail state; each of the three factories fills it in one fixed
 * shape.
 */
package resource;

import id.go.evrazo.smartcity.jaki.calviza.kaj.model.Kaj;

/**
 * Resource untuk detail KAJ: data, status progres, dan pesan galat.
 */
public class KajDetailResource {
    private final Kaj data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * The public constructor accepts any mix, for example data together with an error, and callers
     * then see both hasData and hasError as true.
     */
    public KajDetailResource(Kaj data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    /**
     * success(null) yields a value where hasData, hasError and isProgress are all false.
     */
    public static KajDetailResource success(Kaj data) {
        return new KajDetailResource(data, false, null);
    }

    public static KajDetailResource error(String message) {
        return new KajDetailResource(null, false, message);
    }

    public static KajDetailResource loading() {
        return new KajDetailResource(null, true, null);
    }

    public Kaj getData() {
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
