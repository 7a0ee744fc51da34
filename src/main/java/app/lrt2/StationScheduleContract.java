/*
 * A screen uses this to search stations and to get a schedule stream, fed either by a forced fetch
 * or by a load that checks a cache first.
 */
package app.lrt2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import app.lrt.state.ScheduleState;
import app.lrt.state.SearchState;

public interface StationScheduleContract {
    LiveData<SearchState> getSearchLiveData();
    void search(String query);
    void fetchStationSchedule(LrtStation arg);
    void loadStationSchedule(LrtStation arg);
    LiveData<ScheduleState> getScheduleLiveData();
}
