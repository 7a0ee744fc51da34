/*
 * Carries one outcome of loading the calviza item list. Each of the three static factories builds
 * a distinct case, and readers branch on hasData, hasError and isProgress rather than on the raw
 * fields. Outside those factories, nothing in the class keeps the cases exclusive.
 */
package calviza.result;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.List;

/**
 * Has the same shape and factories as CalvizaListState. Success carries data, loading sets only
 * progress, and error carries only the message.
 */
public class CalvizaListResult {
    private final List<CalvizaItem> data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * Any mix is accepted here, so a value built directly can report both data and an error at
     * once.
     */
    public CalvizaListResult(List<CalvizaItem> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static CalvizaListResult success(List<CalvizaItem> data) {
        return new CalvizaListResult(data, false, null);
    }

    public static CalvizaListResult error(String errorMessage) {
        return new CalvizaListResult(null, false, errorMessage);
    }

    public static CalvizaListResult loading() {
        return new CalvizaListResult(null, true, null);
    }

    public List<CalvizaItem> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Only null counts as missing, so success with an empty list still returns true.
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
