/*
 * Loads up to four events through EventInteractor and shows them in the home news view, with
 * progress shown while a request is pending. The loading flag blocks overlapping requests. start
 * shows progress again if a load is already running and then calls refresh, which returns early in
 * that case.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractor;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.home.view.HomeNewsView;

import java.util.List;

public class HomeNewsPresenterImpl implements HomeNewsPresenter {

    /**
     * Passed as the limit to getEventList, which caps the home section at four events.
     */
    private static final int LIMIT_LIST = 4;

    private Application application;
    private EventInteractor interactor;
    private HomeNewsView view;

    private boolean loading;

    public HomeNewsPresenterImpl(Application application, HomeNewsView view,
                                 EventInteractor interactor) {
        this.application = application;
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void start() {
        if (loading) {
            view.showProgress();
        }
        refresh();
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }
        updateProgress(true);
        // Only the limit is set; the other filter arguments are null.
        interactor.getEventList(null, LIMIT_LIST, null,
                null, new ListInteractorListener<Event>() {
                    @Override
                    public void onSuccess(List<Event> result, String message) {
                        // The flag is cleared before the view is updated, on both success and
                        // error, so a later refresh can start.
                        updateProgress(false);
                        view.show(result);
                    }

                    @Override
                    public void onError(String message) {
                        updateProgress(false);
                        view.showMessage(message);
                    }
                });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        if (loading) {
            view.showProgress();
        }
    }

}
