/*
 * Splits train-journey and station-schedule states into MrtScheduleView calls. Each method first
 * passes on the progress flag, to onLoadingChanged or setRefreshing respectively. It then delivers
 * data and message separately, so a state that carries both updates content and also shows a
 * dialog.
 */
package mrt.ui;

import app.mrt.StationScheduleState;
import app.mrt.TrainJourneyState;

public final  class MrtScheduleDispatcher {
    public static void dispatchScheduleInfo(MrtScheduleView view, TrainJourneyState response) {
        view.onLoadingChanged(response.isProgress());

        if(response.hasData()){
            view.onScheduleListResult(response.getData());
        }

        if(response.hasMessage()){
            view.showInfoDialog(response.getMessage());
        }
    }

    public static void dispatchScheduleData(MrtScheduleView view, StationScheduleState response) {
        view.setRefreshing(response.isProgress());

        if(response.hasData()){
            view.onScheduleResult(response.getData());
        }

        if(response.hasMessage()){
            view.showInfoDialog(response.getMessage());
        }
    }
}
