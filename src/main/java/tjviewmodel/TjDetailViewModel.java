package tjviewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;

import transport.data2.EstimationState;
import transport.data2.TjStopDetailState;

/**
 * One TransJakarta stop's detail, and the arrival estimations of one route at a stop.
 */
public interface TjDetailViewModel {
    LiveData<TjStopDetailState> getBusStopState();

    void loadBusStop(TjBusStop busStop);

    LiveData<EstimationState> getState();

    void loadRoute(TjBusStopRoute route);
}
