/*
 * Callbacks LrtScheduleFragment implements. The two handle methods receive stream states, and
 * LrtScheduleDispatcher turns them into the other calls.
 */
package app.lrt.ui;

import app.lrt.state.ScheduleState;
import app.lrt.model.SearchResponse;
import app.lrt.state.SearchState;
import app.lrt.model.StationSchedule;

public interface LrtScheduleView {

    void showSchedule(StationSchedule schedule);

    void handleScheduleState(ScheduleState state);

    void showLoading(boolean show);

    void showMessage(String text);

    void handleScheduleResult(SearchState result);

    void showStationUpdate(SearchResponse response);

    void onRefreshChanged(boolean active);
}
