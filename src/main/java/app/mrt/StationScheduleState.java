/*
 * Immutable result wrapper for a StationSchedule request, created through loading(),
 * success(schedule) or error(message); each factory fills one field and leaves the others null or
 * false, and hasData and hasMessage report whether those fields are non-null.
 */
package app.mrt;

public class StationScheduleState {
    private final StationSchedule data;
    private final boolean progress;
    private final String message;


    /**
     * Used directly, the constructor can set any mix of fields, unlike the factories.
     */
    public StationScheduleState(StationSchedule data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public StationSchedule getData() {
        return data;
    }

    public boolean hasData() {
        return data != null;
    }

    public String getMessage() {
        return message;
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public static StationScheduleState success(StationSchedule data) {
        return new StationScheduleState(data,false,null);
    }

    public static StationScheduleState error(String message) {
        return new StationScheduleState(null,false,message);
    }

    public static StationScheduleState loading() {
        return new StationScheduleState(null,true,null);
    }

}
