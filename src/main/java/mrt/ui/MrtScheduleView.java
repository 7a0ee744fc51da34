/*
 * Callbacks for the schedule screen. Two entry points take raw states (schedule data and train
 * journeys); the others are the progress, data and message calls MrtScheduleDispatcher makes.
 */
package mrt.ui;

import app.mrt.StationSchedule;
import app.mrt.StationScheduleState;
import app.mrt.TrainJourney;
import app.mrt.TrainJourneyState;

public interface MrtScheduleView {
    void onScheduleResult(StationSchedule schedule);
    void onScheduleInfo(TrainJourneyState response);
    void onLoadingChanged(boolean loading);

    void onScheduleListResult(TrainJourney response);
    void onScheduleDataResult(StationScheduleState response);
    void setRefreshing(boolean refreshing);

    void showInfoDialog(String message);
}
