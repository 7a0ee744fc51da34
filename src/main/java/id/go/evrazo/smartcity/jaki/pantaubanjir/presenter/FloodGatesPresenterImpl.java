/*
 * Fetches RawGeoJson from the interactor for the date, format and hour fixed at construction,
 * caches the last successful result and hands it to the view. start() shows the cache if present
 * and otherwise calls refresh(). refresh() sets the loading flag, requests data, and clears the
 * flag in either callback before showing data or an error message. The flag also acts as a guard,
 * so a refresh() made while a request is pending does nothing.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.FloodGatesView;

public class FloodGatesPresenterImpl implements FloodGatesPresenter {

    private Application application;
    private FloodGatesView view;
    private Analytics analytics;
    private PantauBanjirInteractor interactor;
    /**
     * Null until the first successful fetch; an error leaves it as it was, so after a failed first
     * load the next start() tries again.
     */
    private RawGeoJson floodsGeoJson;
    /**
     * True from the request until the interactor calls back; refresh() returns early while it is
     * set, so repeated calls don't start overlapping requests.
     */
    private boolean loadingFloods;
    private String eventId;
    private String date;
    private String format;
    private String hour;

    public FloodGatesPresenterImpl(Application application, FloodGatesView view, String date, String format,String hour, PantauBanjirInteractor interactor) {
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
        // Syncs the view's progress indicator with the flag first, so a start() made while a
        // request is pending still shows progress.
        view.showFloodGatesProgress(loadingFloods);

        if (floodsGeoJson != null) {
            view.showFloodGates(floodsGeoJson);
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

        interactor.getFloodGates(date, format, hour,new PantauBanjirInteractor.ListenerData() {
            @Override
            public void onSuccess(RawGeoJson geoJson) {
                updateProgress(false);
                floodsGeoJson = geoJson;

                view.showFloodGates(floodsGeoJson);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showFloodGatesCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateFloodGates(RawGeoJson geoJson) {
        // Shows the given data without storing it, so a later start() still displays the cached
        // fetch result.
        view.showFloodGates(geoJson);
    }

    private void updateProgress(boolean loadingFloods) {
        this.loadingFloods = loadingFloods;
        this.view.showFloodGatesProgress(loadingFloods);
    }
}
