/*
 * Fetches the RefugeInfoResponse for one flood id through PantauBanjirInteractor and pushes
 * progress, result or error to a RefugeInfoView. The loading flag keeps overlapping refresh()
 * calls to one request. The response field keeps the last successful result, so start() redisplays
 * it without a new fetch.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.RefugeInfoResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos.RefugeInfoView;

public class RefugeInfoPresenterImpl implements RefugeInfoPresenter {
    private Application application;
    private RefugeInfoView view;
    private PantauBanjirInteractor interactor;
    private String idFlood;
    private boolean loading;
    private RefugeInfoResponse response;

    public RefugeInfoPresenterImpl(Application application, RefugeInfoView view, String idFlood, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.idFlood = idFlood;
    }

    @Override
    public void start() {
        // Shown first so a start() during a pending request restores the spinner; refresh() below
        // then returns without sending anything.
        view.showRefugeInfoProgress(loading);
        if (response != null) {
            view.showRefugeInfo(response);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (loading) return;
        updateProgress(true);
        interactor.getRefugeInfo(idFlood, new InteractorListener<RefugeInfoResponse>() {
            @Override
            public void onSuccess(RefugeInfoResponse response) {
                // Clears loading before the view call, so refresh() is allowed again even if
                // showRefugeInfo throws.
                updateProgress(false);
                RefugeInfoPresenterImpl.this.response = response;
                // No emptiness check is made here; whatever the interactor returns is cached and
                // shown.
                view.showRefugeInfo(RefugeInfoPresenterImpl.this.response);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showRefugeInfoCriticalMessage(message);
            }
        });
    }

    @Override
    public void updateRefugeInfo(RefugeInfoResponse response) {
        // Displays the argument only; it is not cached, so start() later shows the last fetched
        // response instead.
        view.showRefugeInfo(response);
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showRefugeInfoProgress(loading);
    }
}
