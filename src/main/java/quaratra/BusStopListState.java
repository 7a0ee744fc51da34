/*
 * Holds one immutable snapshot of a bus-stop list load for a view. The factories produce three
 * shapes: loading sets only the progress flag, success carries the list, and error carries a
 * message, so no factory sets both data and message. Readers branch on isProgress, hasData and
 * hasMessage.
 */
package quaratra;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;

import java.util.List;

public class BusStopListState {

    private final boolean progress;
    private final List<QuaraTraBusStop> data;
    private final String message;

    public BusStopListState(List<QuaraTraBusStop> data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static BusStopListState success(List<QuaraTraBusStop> data) {
        return new BusStopListState(data, false, null);
    }

    public static BusStopListState error(String message) {
        return new BusStopListState(null, false, message);
    }

    public static BusStopListState loading() {
        return new BusStopListState(null, true, null);
    }

    public List<QuaraTraBusStop> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is only a null check, so an empty list passed to success still reports data, while
     * success(null) reports neither data nor message.
     */
    public boolean hasData() {
        return this.data != null;
    }

    public boolean hasMessage() {
        return this.message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
