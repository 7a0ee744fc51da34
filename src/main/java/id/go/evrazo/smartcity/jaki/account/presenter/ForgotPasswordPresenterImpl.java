/*
 * Asks ProfileInteractor to send a password reset for an email. It shows progress while the
 * request runs and reports the result to the view. A loading flag blocks overlapping requests, and
 * start pushes its current value to the view. Success closes the screen with a fixed resource
 * message; an error keeps the screen open and shows the message from the interactor.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.interactor.ProfileInteractor;
import id.go.evrazo.smartcity.jaki.account.view.ForgotPasswordView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Nop;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ForgotPasswordPresenterImpl.class);

    private boolean loading;

    private Application application;

    private ForgotPasswordView view;

    private ProfileInteractor interactor;

    public ForgotPasswordPresenterImpl(Application application, ForgotPasswordView view, ProfileInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void resetPassword(String email) {
        // A request already running makes this call return with only a debug log.
        if (loading) {
            logger.debug("Still loading");
            return;
        }

        updateProgress(true);
        interactor.forgotPassword(email, new InteractorListener<Nop>() {
            @Override
            public void onSuccess(Nop result) {
                // The interactor's result carries nothing, so success is signalled only by this
                // callback being called.
                updateProgress(false);
                view.showMessageAndClose(application.getString(R.string.info_forgot_password_success));
            }

            @Override
            public void onError(String message) {
                // Progress is hidden first, so the user can try again after the error.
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
