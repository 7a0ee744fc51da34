/*
 * Sets the home view's load and refresh progress indicators without requesting any data.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.home.interactor.HomeInteractor;
import id.go.evrazo.smartcity.jaki.home.view.HomeView;

public class HomePresenterImpl implements HomePresenter {

    private Application application;
    private HomeInteractor homeInteractor;
    private HomeView view;

    private boolean loading;

    public HomePresenterImpl(Application application, HomeView view,
                             HomeInteractor homeInteractor) {
        this.application = application;
        this.view = view;
        this.homeInteractor = homeInteractor;
    }

    @Override
    public void start() {
        // The load indicator first reflects the current flag; then updateProgress(false) turns
        // both indicators off right away.
        view.showLoadProgress(loading);
        updateProgress(false);
    }

    @Override
    public void refresh() {
        // Refresh loads nothing; it only clears both progress indicators.
        updateProgress(false);
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showRefreshProgress(loading);
        // Load progress is hidden on every call, whatever the argument.
        view.showLoadProgress(false);
    }

}
