/*
 * Fetches the end-user agreement text through LoginInteractor and hands it to the view, setting a
 * loading flag around the request. If the fetch fails, the error is shown as a toast and the view
 * is closed.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.view.RegisterStepAskTosView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

public class RegisterStepAskTosPresenterImpl implements RegisterStepAskTosPresenter {
    private Application application;
    private LoginInteractor loginInteractor;
    private RegisterStepAskTosView view;

    /**
     * True while a fetch is in flight. start() replays it, so a recreated view shows the right
     * progress state.
     */
    private boolean loading;

    public RegisterStepAskTosPresenterImpl(Application application,
                                           LoginInteractor loginInteractor,
                                           RegisterStepAskTosView view) {
        this.application = application;
        this.loginInteractor = loginInteractor;
        this.view = view;
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void loadEula() {
        // Repeated calls return here while a request is pending, so only one listener is ever
        // outstanding.
        if (loading) {
            return;
        }

        updateProgress(true);
        loginInteractor.loadEula(new InteractorListener<String>() {
            @Override
            public void onSuccess(String eula) {
                updateProgress(false);
                view.showEula(eula);
            }

            @Override
            public void onError(String message) {
                // An error ends this step: the message is toasted and the view is asked to close,
                // and no retry is attempted here.
                updateProgress(false);
                view.showToast(message);
                view.close();
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(this.loading);
    }
}
