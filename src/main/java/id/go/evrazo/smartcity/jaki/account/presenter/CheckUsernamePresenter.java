/*
 * Checks a username during registration through LoginInteractor. It passes the Boolean result,
 * together with the username, to the view. A loading flag blocks overlapping checks. As in the
 * email check, the view gets the result or the error before progress is hidden.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.view.RegisterStepAskUsernameView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

public class CheckUsernamePresenter {

    private boolean loading;

    private Application application;

    private RegisterStepAskUsernameView view;

    private LoginInteractor interactor;

    public CheckUsernamePresenter(Application application, RegisterStepAskUsernameView view, LoginInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    public void start() {
        view.showProgress(loading);
    }

    public void checkUsername(final String username) {
        // A call while a check is still running returns at once; the new username is not checked
        // later.
        if (loading) return;

        updateProgress(true);
        interactor.checkUsername(username, new InteractorListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The boxed Boolean goes to the view as is, so a null result is passed on rather
                // than treated as false.
                view.onUsernameCheckResult(result, username);
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                view.onError(message);
                updateProgress(false);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }
}
