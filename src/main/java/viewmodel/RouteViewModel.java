package viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import transport.data2.BrtDetailState;

/**
 * The detail and stop list of one TransJakarta route.
 */
public interface RouteViewModel {
    LiveData<BrtDetailState> getState();

    void loadRoute(TjRoute route);
}
