/*
 * Fetches RawGeoJson through getObservationPosts for the date, format and hour supplied at
 * construction, caches the last good result, and forwards it to the view. start() displays the
 * cache when present and otherwise calls refresh(). refresh() sets the loading flag, asks the
 * interactor, and resets the flag in both callbacks before showing data or the error message.
 * Because of the flag, a refresh() made while a request is outstanding is ignored.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.ObservationPostsView;

public class ObservationPostsPresenterImpl implements ObservationPostsPresenter {

    private Application application;
    private ObservationPostsView view;
    private Analytics analytics;
    private PantauBanjirInteractor interactor;
    /**
     * Last successful result; null before the first success and kept unchanged on error, so
     * start() retries after a failed first load.
     */
    private RawGeoJson geoJson;
    private boolean loadingFloods;
    private String date;
    private String format;
    private String hour;

    public ObservationPostsPresenterImpl(Application application, ObservationPostsView view, String date, String format,String hour, PantauBanjirInteractor interactor) {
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
        // The current loading state goes to the view first, so a start() during a pending fetch
        // keeps progress visible.
        view.showObservationPostsProgress(loadingFloods);

        if (geoJson != null) {
            view.showObservationPosts(geoJson);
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

        interactor.getObservationPosts(date, format, hour,new PantauBanjirInteractor.ListenerData() {
            @Override
            public void onSuccess(RawGeoJson geoJson) {
                updateProgress(false);
                // The callback parameter shadows the field, so the outer instance must be named to
                // store the result; a bare assignment would only assign the parameter to itself.
                ObservationPostsPresenterImpl.this.geoJson = geoJson;

                view.showObservationPosts(ObservationPostsPresenterImpl.this.geoJson);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showObservationPostsCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateObservationPosts(RawGeoJson geoJson) {
        // Displays the given data without replacing the cache, so a later start() shows the
        // fetched result again.
        view.showObservationPosts(geoJson);
    }

    private void updateProgress(boolean loadingFloods) {
        this.loadingFloods = loadingFloods;
        this.view.showObservationPostsProgress(loadingFloods);
    }
}
