/*
 * Fetches the NeededItemResponse for one flood id through PantauBanjirInteractor and drives a
 * NeededItemView through progress, list, empty and error states. The loading flag prevents a
 * second request while one is pending. The response field caches the last successful result, so
 * start() shows it again instead of fetching.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.NeededItemResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos.NeededItemView;

public class NeededItemPresenterImpl implements NeededItemPresenter {
    private Application application;
    private NeededItemView view;
    private PantauBanjirInteractor interactor;
    private String idFlood;
    /**
     * Set by updateProgress(true) before the request and cleared in both callbacks; while true,
     * refresh() returns immediately.
     */
    private boolean loading;
    private NeededItemResponse response;

    public NeededItemPresenterImpl(Application application, NeededItemView view, String idFlood, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.idFlood = idFlood;
    }

    @Override
    public void start() {
        // Reflects the flag before deciding, so a start() during a pending request shows the
        // spinner; the refresh() call below is then a no-op.
        view.showNeededItemProgress(loading);
        if (response != null) {
            view.showNeededItem(response);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (loading) return;
        updateProgress(true);
        interactor.getNeededItem(idFlood, new InteractorListener<NeededItemResponse>() {
            @Override
            public void onSuccess(NeededItemResponse response) {
                updateProgress(false);
                NeededItemPresenterImpl.this.response = response;
                // Size zero calls emptyNeededItem, yet the response is cached either way, so
                // start() later passes that empty response to showNeededItem.
                if (response.getData().size() > 0) view.showNeededItem(NeededItemPresenterImpl.this.response);
                else view.emptyNeededItem();
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showNeededItemCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateNeededItem(NeededItemResponse response) {
        // Shows the argument without storing it or touching loading; start() afterwards falls back
        // to the last fetched response.
        view.showNeededItem(response);
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showNeededItemProgress(loading);
    }
}
