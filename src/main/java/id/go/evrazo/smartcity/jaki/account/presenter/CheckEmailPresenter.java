/*
 * Checks an email during registration through LoginInteractor. It passes the Boolean result,
 * together with the email, to the view. A loading flag blocks overlapping checks. Unlike the
 * resend and login presenters, it gives the view the result or the error before hiding progress.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.view.RegisterStepAskEmailView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

public class CheckEmailPresenter {

    private boolean loading;

    private Application application;

    private RegisterStepAskEmailView view;

    private LoginInteractor interactor;

    public CheckEmailPresenter(Application application, RegisterStepAskEmailView view, LoginInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    public void start() {
        view.showProgress(loading);
    }

    public void checkEmail(final String email) {
        // A call while a check is still running is dropped silently.
        if (loading) return;

        updateProgress(true);
        interactor.checkEmail(email, new InteractorListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The boxed Boolean is passed on unchanged, so a null from the interactor reaches
                // the view as null. The checked email is passed too, so the view knows which
                // address the answer is for.
                view.onCheckResult(result, email);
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
