/*
 * Maps SearchState and ScheduleState values onto LrtScheduleView calls: the loading flag first,
 * then data and error separately. Search states drive onRefreshChanged and showStationUpdate.
 * Schedule states drive showLoading and showSchedule. Both share showMessage.
 */
package app.lrt.ui;

import app.lrt.state.ScheduleState;
import app.lrt.state.SearchState;

public final class LrtScheduleDispatcher {

    public static void dispatchScheduleResult(
            LrtScheduleView view,
            SearchState state
    ) {
        view.onRefreshChanged(state.isLoading());

        if (state.hasData()) {
            view.showStationUpdate(state.getData());
        }

        if (state.hasError()) {
            view.showMessage(state.getMessage());
        }
    }

    public static void dispatchScheduleState(
            LrtScheduleView view,
            ScheduleState state
    ) {
        view.showLoading(state.isLoading());

        if (state.hasData()) {
            view.showSchedule(state.getData());
        }

        if (state.hasError()) {
            view.showMessage(state.getMessage());
        }
    }
}
