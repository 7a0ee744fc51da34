/*
 * Loads one HistoryFloodResponse for the id given at construction, caches it, and passes it or an
 * error message to the view. start() reuses the cached value and otherwise triggers refresh().
 * refresh() raises the loading flag, asks the interactor, and lowers the flag in both callbacks.
 * While the flag is up, further refresh() calls return at once, so only one request is
 * outstanding.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.pantaubanjir.interactor.PantauBanjirInteractor;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.HistoryFloodResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.view.FloodHistoryView;

public class FloodHistoryPresenterImpl implements FloodHistoryPresenter {

    private Application application;
    private FloodHistoryView view;
    private PantauBanjirInteractor interactor;
    /**
     * Set only by a successful callback; a failure keeps the earlier value, or null, which makes
     * the next start() fetch again.
     */
    private HistoryFloodResponse floodsHistory;
    private boolean loadingFloods;
    private String idFlood;

    public FloodHistoryPresenterImpl(Application application, FloodHistoryView view,String idFlood, PantauBanjirInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.idFlood = idFlood;
    }

    @Override
    public void start() {
        // Shows the current loading state before deciding, so calling start() during a pending
        // request keeps the spinner visible.
        view.showProgressFloodHistory(loadingFloods);

        if (floodsHistory != null) {
            view.showFloodHistory(floodsHistory);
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

        interactor.getFloodHistory(idFlood,new PantauBanjirInteractor.ListenerDataFloodHistory() {
            @Override
            public void onSuccess(HistoryFloodResponse data) {
                // The flag is cleared before the data is shown, so the view hides progress first,
                // then renders the history.
                updateProgress(false);
                floodsHistory = data;

                view.showFloodHistory(floodsHistory);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showCriticalMessageFloodHistory(message);
            }
        });
    }

    @Override
    public void updateFloodGates(HistoryFloodResponse data) {
        // Displays the data passed in but leaves floodsHistory untouched, so start() later shows
        // the fetched record, not this one.
        view.showFloodHistory(data);
    }

    private void updateProgress(boolean loadingFloods) {
        this.loadingFloods = loadingFloods;
        this.view.showProgressFloodHistory(loadingFloods);
    }
}
