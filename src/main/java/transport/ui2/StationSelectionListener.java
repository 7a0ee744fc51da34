package transport.ui2;

import app.mrt.ScheduleTime;

/**
 * Asked by StationScheduleAdapter to load stops for an expanded row whose journey is still null.
 */
public interface StationSelectionListener {

    void requestSchedules(ScheduleTime scheduleTime);
}
