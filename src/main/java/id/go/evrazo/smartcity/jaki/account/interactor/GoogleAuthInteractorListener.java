/*
 * Listener for Google sign-in results that adds a callback carrying the list of fields the server
 * says registration still needs.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

import java.util.List;

public interface GoogleAuthInteractorListener extends InteractorListener<AuthResponse> {

    void onRegistrationRequired(List<String> requiredFields);
}
