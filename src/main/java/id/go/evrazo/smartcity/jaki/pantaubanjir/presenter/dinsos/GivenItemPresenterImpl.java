/*
 * Fetches the GivenItemResponse for one flood id through PantauBanjirInteractor and drives a
 * GivenItemView through progress, list, empty and error states. Two fields carry state between
 * calls. The loading flag stops overlapping requests. The response field keeps the last successful
 * result, so start() can redisplay it without fetching again.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.GivenItemResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos.GivenItemView;

public class GivenItemPresenterImpl implements GivenItemPresenter {
    private Application application;
    private GivenItemView view;
    private PantauBanjirInteractor interactor;
    private String idFlood;
    /**
     * True from the moment a request is sent until its success or error callback runs; refresh()
     * returns early while it is set.
     */
    private boolean loading;
    private GivenItemResponse response;

    public GivenItemPresenterImpl(Application application, GivenItemView view, String idFlood, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.idFlood = idFlood;
    }

    @Override
    public void start() {
        // Runs before the branch so a repeated start() during a pending request shows the spinner
        // again; refresh() below then returns at once and the pending callback fills the view.
        view.showGivenItemProgress(loading);
        if (response != null) {
            view.showGivenItem(response);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (loading) return;
        updateProgress(true);
        interactor.getGivenItem(idFlood, new InteractorListener<GivenItemResponse>() {
            @Override
            public void onSuccess(GivenItemResponse response) {
                updateProgress(false);
                // Cached even when the list is empty, so a later start() replays it through
                // showGivenItem without checking the size again.
                GivenItemPresenterImpl.this.response = response;
                if (response.getData().size() > 0) view.showGivenItem(GivenItemPresenterImpl.this.response);
                else view.emptyGivenItem();
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showGivenItemCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateGivenItem(GivenItemResponse response) {
        // Shows the supplied response without caching it or touching loading, so a later start()
        // still shows the last fetched response.
        view.showGivenItem(response);
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showGivenItemProgress(loading);
    }
}
