/*
 * Snapshot of the calviza list screen. Its fields are final, so each change of loading, data or
 * error needs a new instance. The list itself is kept by reference, not copied.
 */
package calviza.result;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.List;

/**
 * Immutable UI state for the calviza list. The factories make exactly one of success, loading or
 * error, but the public constructor accepts any combination.
 */
public class CalvizaListState {
    private final List<CalvizaItem> data;
    private final boolean progress;
    private final String errorMessage;

    public CalvizaListState(List<CalvizaItem> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    /**
     * Passing null gives a value where hasData, hasError and isProgress are all false.
     */
    public static CalvizaListState success(List<CalvizaItem> data) {
        return new CalvizaListState(data, false, null);
    }

    /**
     * error(null) also reports all three checks as false, so it reads the same as success(null).
     */
    public static CalvizaListState error(String errorMessage) {
        return new CalvizaListState(null, false, errorMessage);
    }

    public static CalvizaListState loading() {
        return new CalvizaListState(null, true, null);
    }

    public List<CalvizaItem> getData() {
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
