/*
 * Fetches the VictimResponse for one flood id through PantauBanjirInteractor and pushes progress,
 * result or error to a VictimView. The loading flag blocks overlapping requests. The response
 * field caches the last success, so start() can redisplay it without fetching again.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.VictimResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos.VictimView;

public class VictimPresenterImpl implements VictimPresenter {
    private Application application;
    private VictimView view;
    private PantauBanjirInteractor interactor;
    private String idFlood;
    private boolean loading;
    private VictimResponse response;

    public VictimPresenterImpl(Application application, VictimView view, String idFlood, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.idFlood = idFlood;
    }

    @Override
    public void start() {
        // Shown before the branch so a start() while a request is pending puts the spinner back;
        // refresh() is then a no-op.
        view.showVictimProgress(loading);
        if (response != null) {
            view.showVictim(response);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // Returns while a request is pending, so back-to-back calls send only one request.
        if (loading) return;
        updateProgress(true);
        interactor.getVictim(idFlood, new InteractorListener<VictimResponse>() {
            @Override
            public void onSuccess(VictimResponse response) {
                updateProgress(false);
                VictimPresenterImpl.this.response = response;
                // The response is shown with no emptiness check, so an empty result reaches
                // showVictim unchanged.
                view.showVictim(VictimPresenterImpl.this.response);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showVictimCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateVictim(VictimResponse response) {
        // Shows the argument without caching it or changing loading; start() afterwards still uses
        // the last fetched response.
        view.showVictim(response);
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showVictimProgress(loading);
    }
}
