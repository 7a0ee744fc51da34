/*
 * Resends the confirmation email for a given address and reports the outcome to the view as a
 * success flag plus a message. A loading flag is set before the request and cleared in either
 * callback. It blocks overlapping resends, and start() replays it to the view.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.model.rest.ActivationEmail;
import id.go.evrazo.smartcity.jaki.account.view.RegisterStepEmailSentView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

public class RegisterStepConfirmEmailPresenterImpl implements RegisterStepConfirmEmailPresenter {
    private Application application;
    private RegisterStepEmailSentView view;
    private LoginInteractor interactor;

    private boolean loading;

    public RegisterStepConfirmEmailPresenterImpl(Application application,
                                                 RegisterStepEmailSentView view,
                                                 LoginInteractor interactor) {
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
        // A second tap while a resend is pending returns here without calling the interactor.
        if (loading) {
            return;
        }
        updateProgressShown(true);

        interactor.resendEmail(email, new InteractorListener<ActivationEmail>() {
            @Override
            public void onSuccess(ActivationEmail object) {
                // The success text is label_resend_confirm_success formatted with the address, so
                // the user sees which inbox to check. The returned ActivationEmail itself is not
                // read.
                String successMessage = application.getString(R.string.label_resend_confirm_success, email);
                updateProgressShown(false);
                view.onSendDone(true);
                view.showMessage(successMessage);
            }

            @Override
            public void onError(String message) {
                // The failure path mirrors success: progress goes off, then onSendDone(false),
                // then the interactor's message verbatim.
                updateProgressShown(false);
                view.onSendDone(false);
                view.showMessage(message);
            }
        });
    }

    private void updateProgressShown(boolean loading) {
        this.loading = loading;
        view.showProgress(this.loading);
    }
}
