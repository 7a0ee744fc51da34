/*
 * Copies the user's registration form into a Registration request, submits it through
 * LoginInteractor, and reports success or the error text to the view. A loading flag is set before
 * the request and cleared in onSendResult, so register() ignores calls while one is pending. A
 * successful sign-up is also reported to Analytics.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.model.RegisterStep;
import id.go.evrazo.smartcity.jaki.account.model.rest.Registration;
import id.go.evrazo.smartcity.jaki.account.view.RegisterStepSendView;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterStepSendPresenterImpl implements RegisterStepSendPresenter {
    private static final Logger logger = LoggerFactory.getLogger(RegisterStepSendPresenterImpl.class);

    private Application application;
    private RegisterStepSendView view;
    private LoginInteractor interactor;
    private Analytics analytics;

    private boolean loading;

    public RegisterStepSendPresenterImpl(Application application,
                                         RegisterStepSendView view,
                                         LoginInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        // Analytics is built here from the application rather than passed in, so each presenter
        // instance has its own.
        this.analytics = Analytics.newInstance(application);
    }

    @Override
    public void start() {

    }

    @Override
    public void register(RegisterStep registerStep) {
        if (loading) {
            return;
        }
        // The flag is set before the request is built, so any register() call made during the
        // interactor call returns early.
        loading = true;
        // Only email, full name, username and password are taken from the RegisterStep.
        final Registration item = new Registration();
        item.setEmail(registerStep.getEmail());
        item.setFullname(registerStep.getFullName());
        item.setEmail(registerStep.getEmail());
        item.setUsername(registerStep.getUsername());
        item.setPassword(registerStep.getPassword());
        interactor.registerUser(item, new InteractorListener<Registration>() {
            @Override
            public void onSuccess(Registration object) {
                onSendResult(true, null);
                analytics.trackSignUp("jaki");
            }

            @Override
            public void onError(String message) {
                onSendResult(false, message);
            }
        });
    }

    private void onSendResult(boolean result, String errorMessage) {
        // The view is notified before the flag clears, so a register() triggered from inside
        // showSendResult is still ignored.
        view.showSendResult(result, errorMessage);
        loading = false;
    }
}
