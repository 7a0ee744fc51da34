/*
 * Fetches a LocationResponse for one flood id and one type string through PantauBanjirInteractor
 * and drives a LocationView. Both values are fixed at construction. The type is passed to the
 * interactor and echoed on every view call, including progress, empty and error. The loading flag
 * blocks overlapping requests, and response caches the last success so start() can redisplay it
 * without a fetch.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.LocationResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos.LocationView;

public class LocationPresenterImpl implements LocationPresenter {
    private Application application;
    private LocationView view;
    private PantauBanjirInteractor interactor;
    private String idFlood;
    private boolean loading;
    private LocationResponse response;
    /**
     * Sent with the flood id to getLocationData and passed back on each view callback so the view
     * receives the type with every update.
     */
    private String type;

    public LocationPresenterImpl(Application application, LocationView view, String idFlood, String type, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.idFlood = idFlood;
        this.type = type;
    }

    @Override
    public void start() {
        // Runs before the branch so a repeat start() during a pending request shows the spinner;
        // refresh() then returns at once.
        view.showLocationProgress(loading, type);
        if (response != null) {
            view.showLocation(response, type);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (loading) return;
        updateProgress(true);
        interactor.getLocationData(idFlood, type, new InteractorListener<LocationResponse>() {
            @Override
            public void onSuccess(LocationResponse response) {
                updateProgress(false);
                LocationPresenterImpl.this.response = response;
                // A list of size zero goes to emptyLocation(type), but the response is still
                // cached, so a later start() replays it through showLocation without this check.
                if (response.getData().size() > 0) view.showLocation(LocationPresenterImpl.this.response, type);
                else view.emptyLocation(type);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showLocationCriticalMessage(message, type);
            }
        });
    }

    @Override
    public void updateLocation(LocationResponse response) {
        // Shows the supplied response under this presenter's type without caching it; the cached
        // response and loading flag stay as they were.
        view.showLocation(response, type);
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showLocationProgress(loading, type);
    }
}
