/*
 * Serves two streams: search results from repository.getSchedule, and one station's schedule from
 * getStationDetail. fetchStationSchedule calls the repository unless a schedule request is still
 * loading. loadStationSchedule first checks a one-entry cache holding the last successfully
 * fetched station and its schedule. Every stream posts loading, error or success states.
 */
package app.lrt2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.lrt.LrtDataSource;
import app.lrt.LrtDataSourceImpl;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import app.service.Callback;

import app.lrt.model.StationSchedule;
import app.lrt.state.ScheduleState;
import app.lrt.model.SearchResponse;
import app.lrt.state.SearchState;

public class StationScheduleViewModel extends AndroidViewModel implements StationScheduleContract {

    private final LrtDataSource repository;
    private final MutableLiveData<ScheduleState> scheduleData = new MutableLiveData<>();
    private final MutableLiveData<SearchState> searchData = new MutableLiveData<>();
    /**
     * Written only in the success callback, together with cachedStation, so an error keeps the
     * previous pair intact.
     */
    private StationSchedule cachedSchedule;
    /** The station that cachedSchedule belongs to. */
    private LrtStation cachedStation;

    public StationScheduleViewModel(Application application) {
        this(application, new LrtDataSourceImpl(application));
    }

    public StationScheduleViewModel(Application application, LrtDataSource repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public LiveData<SearchState> getSearchLiveData() {
        return searchData;
    }

    @Override
    public void search(String query) {
        searchData.postValue(SearchState.loading());
        // The query goes to getSchedule with no in-flight guard, so repeated calls each start a
        // request.
        repository.getSchedule(query, new Callback<SearchResponse>() {
            @Override
            public void onError(String error) {
                searchData.postValue(SearchState.error(error));
            }

            @Override
            public void onSuccess(SearchResponse schedule) {
                searchData.postValue(SearchState.success(schedule));
            }
        });
    }

    @Override
    public void fetchStationSchedule(LrtStation arg) {
        // Reads the latest value to detect a pending request; a second call is dropped while one
        // is loading, even when it is for a different station.
        ScheduleState currentState = scheduleData.getValue();
        // a request is already in flight
        if (currentState != null && currentState.isLoading()) {
            return;
        }

        // setValue rather than postValue, so the guard above sees loading at once on the next
        // call; LiveData requires this call to come from the main thread.
        scheduleData.setValue(ScheduleState.loading());
        repository.getStationDetail(arg, new Callback<StationSchedule>() {
            @Override
            public void onError(String error) {
                // Replacing loading with error allows the next fetch and leaves the cache
                // untouched.
                scheduleData.postValue(ScheduleState.error(error));
            }

            @Override
            public void onSuccess(StationSchedule schedule) {
                // The station and its schedule are stored together, so loadStationSchedule can
                // match a later request to this exact schedule.
                cachedStation = arg;
                cachedSchedule = schedule;
                scheduleData.postValue(ScheduleState.success(schedule));
            }
        });
    }

    @Override
    public void loadStationSchedule(LrtStation arg) {
        // The cache is keyed by station. Only a call for the station last fetched successfully
        // returns the cached schedule; any other station is fetched.
        if (cachedSchedule != null && cachedStation != null && cachedStation.equals(arg)) {
            // Re-posting the cached schedule as success sends it to observers again without a
            // repository call.
            scheduleData.postValue(ScheduleState.success(cachedSchedule));
        } else {
            fetchStationSchedule(arg);
        }
    }

    @Override
    public LiveData<ScheduleState> getScheduleLiveData() {
        return scheduleData;
    }
}
