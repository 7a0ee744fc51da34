/*
 * Renews the stored access token: refresh reads the saved token, sends its refresh token in a
 * refresh-grant request through the API client, and on success saves the returned credentials and
 * calls the view's onSurveyFinished, while on failure it passes the error message to the view's
 * showError.
 */
package app.auth2;

import android.app.Application;

import account.storage.AppPreferences;

import app.auth4.AuthResponse;
import app.auth4.TokenRequest;
import app.model.Token;
import app.service.Callback;

import auth2.ApiClient;

import survey.ui.SurveyView;

public class RefreshPresenter implements RefreshContract {
    private ApiClient api;
    private AppPreferences tokenStore;
    private Application application;
    private SurveyView navigator;

    public RefreshPresenter(Application application, SurveyView navigator, ApiClient api) {
        this.application = application;
        this.navigator = navigator;
        this.api = api;
        this.tokenStore = AppPreferences.create(application);
    }


    /**
     * Replaces the stored token with the response's type, access and refresh values, then signals
     * the view; it runs only from the success callback.
     */
    private void saveToken(AuthResponse response) {
        tokenStore.saveToken(new Token(response.getTokenType(), response.getAccessToken(), response.getRefreshToken()));
        navigator.onSurveyFinished();
    }


    @Override
    public void start() {

    }

    @Override
    public void refresh() {
        Token currentToken = tokenStore.getToken();

        TokenRequest request = new TokenRequest();
        request.setGrantType("refresh");
        request.setScope("public");
        // Precondition: a token must already be stored, since its refresh token is read here.
        request.setRefreshToken(currentToken.getRefreshToken());

        api.requestToken(request, new Callback<AuthResponse>() {

            @Override
            public void onError(String message) {
                navigator.showError(message);
            }

            @Override
            public void onSuccess(AuthResponse data) {
                saveToken(data);
            }

        });
    }
}
