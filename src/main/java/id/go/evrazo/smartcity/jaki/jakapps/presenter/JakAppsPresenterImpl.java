/*
 * Holds the loaded apps list and a loading flag across view attachments. start shows the cached
 * list if there is one, or else loads it. refresh ignores calls while a load is running, asks the
 * interactor for the list, caches it on success, and clears progress on either outcome.
 */
package id.go.evrazo.smartcity.jaki.jakapps.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.jakapps.interactor.JakAppsInteractor;
import id.go.evrazo.smartcity.jaki.jakapps.model.AppItem;
import id.go.evrazo.smartcity.jaki.jakapps.view.JakAppsView;

import java.util.List;

public class JakAppsPresenterImpl implements JakAppsPresenter {
    private boolean loading;
    private List<AppItem> list;

    private Application application;
    private JakAppsView view;
    private JakAppsInteractor interactor;

    public JakAppsPresenterImpl(Application application, JakAppsView view, JakAppsInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        // Re-applies the current loading state, so a view recreated in the middle of a load shows
        // the spinner again.
        view.showProgress(loading);

        if (list != null) {
            view.show(list);
            return;
        }

        refresh();
    }

    @Override
    public void refresh() {
        // Stops overlapping loads, for example a swipe-to-refresh while the first load is still
        // running.
        if (loading) {
            return;
        }

        updateProgress(true);

        interactor.getAppsList(new ListInteractorListener<AppItem>() {
            @Override
            public void onSuccess(List<AppItem> result, String total) {
                // Cached so that later start calls, such as after a view is recreated, show this
                // list without reloading.
                list = result;
                view.show(result);
                updateProgress(false);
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
        view.showProgress(loading);
    }
}
