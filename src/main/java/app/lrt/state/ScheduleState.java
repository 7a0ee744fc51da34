package app.lrt.state;

import app.lrt.model.StationSchedule;

/**
 * State of a station schedule load. Loading carries only the flag, an error only its message and a success only its data.
 */
public class ScheduleState {
    private final StationSchedule data;
    private final boolean loading;
    private final String message;

    public ScheduleState(StationSchedule data, boolean loading, String message) {
        this.data = data;
        this.loading = loading;
        this.message = message;
    }

    public static ScheduleState loading() {
        return new ScheduleState(null, true, null);
    }

    public static ScheduleState error(String message) {
        return new ScheduleState(null, false, message);
    }

    public static ScheduleState success(StationSchedule data) {
        return new ScheduleState(data, false, null);
    }

    public StationSchedule getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return message != null;
    }
}
