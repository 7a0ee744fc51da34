/*
 * Refreshes the stored session token for the survey preparation screen. reload reads the current
 * token from the shared SessionHandler and sends its refresh token through the LoginInteractor. On
 * success the new token is stored and then the view is told the refresh is done; on failure the
 * error message goes to the view. start does nothing.
 */
package id.go.evrazo.smartcity.jaki.survey.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.LoginInteractor;
import id.go.evrazo.smartcity.jaki.account.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.survey.view.PrepareSurveyView;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

public class PrepareSurveyPresenterImpl implements PrepareSurveyPresenter {

    private Application application;
    private PrepareSurveyView view;
    private SessionHandler sessionHandler;
    private LoginInteractor loginInteractor;

    public PrepareSurveyPresenterImpl(Application application, PrepareSurveyView view, LoginInteractor loginInteractor) {
        this.application = application;
        this.view = view;
        this.loginInteractor = loginInteractor;
        sessionHandler = SessionHandler.getInstance(application);
    }

    @Override
    public void start() {

    }

    @Override
    public void reload() {
        Token token = sessionHandler.getToken();

        AuthRequest request = new AuthRequest();
        request.setGrantType("refresh");
        request.setScope("public");
        request.setRefreshToken(token.getRefreshToken());

        // The result comes back through this listener, and each branch ends in exactly one call on
        // the view.
        loginInteractor.loginWithRefreshToken(request, new InteractorListener<AuthResponse>() {
            @Override
            public void onSuccess(AuthResponse response) {
                saveToken(response);
            }

            @Override
            public void onError(String message) {
                view.showCriticalMessage(message);
            }
        });
    }

    /**
     * The token is built from the response's type, access token and refresh token. It is saved
     * before the view is notified, so whatever the view does next runs after the save call has
     * returned.
     */
    private void saveToken(AuthResponse response) {
        Token token = new Token(response.getTokenType(), response.getAccessToken(), response.getRefreshToken());
        sessionHandler.saveToken(token);
        view.onRefreshTokenDone();
    }
}
