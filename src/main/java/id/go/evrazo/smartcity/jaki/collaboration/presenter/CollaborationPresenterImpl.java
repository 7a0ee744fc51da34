/*
 * Sits between the view and the interactor. refresh asks the interactor for the list, and the
 * listener it passes in updates the cache, the loading flag and the view. start is the entry point
 * after a view is created.
 */
package id.go.evrazo.smartcity.jaki.collaboration.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.collaboration.interactor.CollaborationInteractor;
import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;
import id.go.evrazo.smartcity.jaki.collaboration.view.CollaborationView;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;

import java.util.List;

/**
 * Keeps the last loaded list, so start on a recreated view shows it without loading again. A
 * failed load is shown through the view's message.
 */
public class CollaborationPresenterImpl implements CollaborationPresenter {
    private boolean loading;
    private List<CollaborationItem> list;

    private Application application;
    private CollaborationView view;
    private CollaborationInteractor interactor;

    public CollaborationPresenterImpl(Application application, CollaborationView view, CollaborationInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        // Shown first so that a view recreated while a load is still running shows the spinner
        // again.
        view.showProgress(loading);

        if (list != null) {
            view.show(list);
            return;
        }

        refresh();
    }

    @Override
    public void refresh() {
        // A second refresh during a load is dropped, so a pull-to-refresh while loading starts no
        // further request. The pending callback still updates the view.
        if (loading) {
            return;
        }

        updateProgress(true);

        interactor.getCollaborationList(new ListInteractorListener<CollaborationItem>() {
            @Override
            public void onSuccess(List<CollaborationItem> result, String meta) {
                // Cached before the view is told, so a later start reuses this result. An error
                // leaves any earlier list in place.
                list = result;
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
        view.showProgress(loading);
    }
}
