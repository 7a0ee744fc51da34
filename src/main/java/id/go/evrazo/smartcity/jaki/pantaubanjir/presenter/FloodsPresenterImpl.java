/*
 * Requests RawGeoJson from the interactor's getFloods with the date, format and hour passed to the
 * constructor, keeps the last successful result, and shows it on the view. start() redisplays the
 * cached result or, if none exists, calls refresh(). refresh() marks loading, issues the request,
 * and unmarks loading in the success and error callbacks before showing data or an error. The
 * loading flag blocks a second refresh() while one is pending.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.FloodsView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FloodsPresenterImpl implements FloodsPresenter {
    private static final Logger logger = LoggerFactory.getLogger(FloodsPresenterImpl.class);

    private Application application;
    private FloodsView view;
    private Analytics analytics;
    private PantauBanjirInteractor interactor;
    /**
     * Stays null until a fetch succeeds and is not cleared on error, so a failed first load makes
     * the next start() request again.
     */
    private RawGeoJson floodsGeoJson;
    /**
     * Guards refresh(): true while a request is outstanding, false once either callback runs.
     */
    private boolean loadingFloods;
    private String eventId;
    private String date;
    private String format;
    private String hour;

    public FloodsPresenterImpl(Application application, FloodsView view, String date, String format, String hour, PantauBanjirInteractor interactor) {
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
        // Pushes the current flag to the view before branching, so a start() during a pending
        // request still shows progress.
        view.showProgress(loadingFloods);

        if (floodsGeoJson != null) {
            view.showFloods(floodsGeoJson);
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

        interactor.getFloods(date, format, hour,new PantauBanjirInteractor.ListenerData() {
            @Override
            public void onSuccess(RawGeoJson geoJson) {
                updateProgress(false);
                // Caching here lets later start() calls redraw without another network round trip.
                floodsGeoJson = geoJson;

                view.showFloods(floodsGeoJson);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateEvent(RawGeoJson geoJson) {
        // Shows the given data without caching it; a later start() reverts to the last fetched
        // floodsGeoJson.
        view.showFloods(geoJson);
    }

    private void updateProgress(boolean loadingFloods) {
        this.loadingFloods = loadingFloods;
        this.view.showProgress(loadingFloods);
    }
}
