/*
 * Immutable snapshot of loading a list of TjBusStop, built through success, error or loading,
 * which set respectively only the list, only the message or only the progress flag; readers branch
 * on hasData, hasMessage and isProgress.
 */
package transport.data2;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;

import java.util.List;

public class BusStopListState {


    private final List<TjBusStop> data;
    private final boolean progress;
    private final String message;

    public BusStopListState(List<TjBusStop> data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    /**
     * hasData checks only for null, so an empty list still reports data present, while a null list
     * passed here reports none.
     */
    public static BusStopListState success(List<TjBusStop> data) {
        return new BusStopListState(data, false, null);
    }


    public static BusStopListState error(String message) {
        return new BusStopListState(null, false, message);
    }

    public static BusStopListState loading() {
        return new BusStopListState(null, true, null);
    }

    public List<TjBusStop> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }


}
