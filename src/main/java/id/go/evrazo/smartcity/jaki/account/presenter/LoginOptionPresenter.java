/*
 * Presenter contract for the login options screen, with login from a Google authorization request.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleAuthRequest;

public interface LoginOptionPresenter {
    void start();
    void loginGoogle(GoogleAuthRequest authRequest);
}
