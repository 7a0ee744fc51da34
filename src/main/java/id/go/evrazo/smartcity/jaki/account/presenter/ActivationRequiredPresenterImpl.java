/*
 * Drives the activation-required screen. resendConfirmEmail asks LoginInteractor to resend the
 * email, shows progress while the request runs, and reports the outcome to the view. A loading
 * flag blocks overlapping requests. start pushes the current value of that flag to the view, so a
 * newly attached view shows the right spinner state.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.model.rest.ActivationEmail;
import id.go.evrazo.smartcity.jaki.account.view.ActivationRequiredView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

public class ActivationRequiredPresenterImpl implements ActivationRequiredPresenter {

    private boolean loading;

    private Application application;

    private ActivationRequiredView view;

    private LoginInteractor interactor;

    public ActivationRequiredPresenterImpl(Application application, ActivationRequiredView view, LoginInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void resendConfirmEmail(final String email) {
        // A call made while an earlier resend has not answered is dropped silently; nothing is
        // queued.
        if (loading) return;

        updateProgressShown(true);
        interactor.resendEmail(email, new InteractorListener<ActivationEmail>() {
            @Override
            public void onSuccess(ActivationEmail result) {
                // The success text comes from a string resource with the email filled in. Progress
                // is hidden before the message is shown and before onEmailSent is called.
                String msg = application.getString(R.string.label_resend_confirm_success, email);
                updateProgressShown(false);
                view.showMessage(msg);
                view.onEmailSent();
            }

            @Override
            public void onError(String message) {
                updateProgressShown(false);
                view.showMessage(message);
            }
        });
    }

    /**
     * Keeps the flag and the spinner in step; both callbacks call this with false.
     */
    private void updateProgressShown(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }
}
