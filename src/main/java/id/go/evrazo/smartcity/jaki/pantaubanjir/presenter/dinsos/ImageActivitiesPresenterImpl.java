/*
 * Fetches the ImageActivitiesResponse for one flood id through PantauBanjirInteractor and pushes
 * progress, result or error to an ImageActivitiesView. The loading flag keeps back-to-back
 * refresh() calls to one request. The response field holds the last successful result, so start()
 * redisplays it instead of fetching again.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.ImageActivitiesResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos.ImageActivitiesView;

public class ImageActivitiesPresenterImpl implements ImageActivitiesPresenter {
    private Application application;
    private ImageActivitiesView view;
    private PantauBanjirInteractor interactor;
    private String idFlood;
    private boolean loading;
    private ImageActivitiesResponse response;

    public ImageActivitiesPresenterImpl(Application application, ImageActivitiesView view, String idFlood, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.idFlood = idFlood;
    }

    @Override
    public void start() {
        // Shows the current flag first, so calling start() while a request is pending puts the
        // spinner back; refresh() below then does nothing and the pending callback completes the
        // view.
        view.showImageActivitiesProgress(loading);
        if (response != null) {
            view.showImageActivities(response);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // Guard against a second concurrent request; it reopens only when updateProgress(false)
        // runs in a callback.
        if (loading) return;
        updateProgress(true);
        interactor.getImageActivities(idFlood, new InteractorListener<ImageActivitiesResponse>() {
            @Override
            public void onSuccess(ImageActivitiesResponse response) {
                updateProgress(false);
                ImageActivitiesPresenterImpl.this.response = response;
                // There is no emptiness check here, unlike the item presenters, so an empty result
                // reaches showImageActivities as is.
                view.showImageActivities(ImageActivitiesPresenterImpl.this.response);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showImageActivitiesCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateGivenItem(ImageActivitiesResponse response) {
        // Displays the argument only: it is not cached and loading is unchanged, so start()
        // afterwards shows the last fetched response instead.
        view.showImageActivities(response);
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showImageActivitiesProgress(loading);
    }
}
