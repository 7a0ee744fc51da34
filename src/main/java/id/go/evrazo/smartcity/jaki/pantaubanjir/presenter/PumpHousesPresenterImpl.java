/*
 * Retrieves RawGeoJson through getPumpHouses using the date, format and hour given at
 * construction, caches the last success, and shows it on the view. start() uses the cache when it
 * exists, otherwise refresh(). refresh() raises the loading flag, calls the interactor, and lowers
 * the flag in both callbacks before showing data or an error. While the flag is up, refresh()
 * returns immediately, so requests never overlap.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.PumpHousesView;

public class PumpHousesPresenterImpl implements PumpHousesPresenter {

    private Application application;
    private PumpHousesView view;
    private Analytics analytics;
    private PantauBanjirInteractor interactor;
    /**
     * Null until the first successful callback; errors leave it as it was, so the next start()
     * fetches again if nothing has loaded yet.
     */
    private RawGeoJson geoJson;
    private boolean loadingFloods;
    private String date;
    private String format;
    private String hour;

    public PumpHousesPresenterImpl(Application application, PumpHousesView view, String date, String format, String hour, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.date = date;
        this.format = format;
        this.hour = hour;

        this.analytics = Analytics.newInstance(application);
    }

    @Override
    public void start() {
        // Syncs the view's progress indicator before branching, so a start() during an outstanding
        // request still shows it.
        view.showPumpHousesProgress(loadingFloods);

        if (geoJson != null) {
            view.showPumpHouses(geoJson);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (loadingFloods) {
            return;
        }

        updateProgress(true);

        interactor.getPumpHouses(date, format, hour,new PantauBanjirInteractor.ListenerData() {
            @Override
            public void onSuccess(RawGeoJson geoJson) {
                updateProgress(false);
                // The parameter geoJson hides the field, so the qualified outer reference is
                // needed; without it the result would never be cached.
                PumpHousesPresenterImpl.this.geoJson = geoJson;

                view.showPumpHouses(PumpHousesPresenterImpl.this.geoJson);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showPumpHousesCriticalMessage(message);
            }
        });
    }

    @Override
    public void updatePumpHouses(RawGeoJson geoJson) {
        // Shows the supplied data without caching it, so start() later reverts to the last fetched
        // result.
        view.showPumpHouses(geoJson);
    }

    private void updateProgress(boolean loadingFloods) {
        this.loadingFloods = loadingFloods;
        this.view.showPumpHousesProgress(loadingFloods);
    }
}
