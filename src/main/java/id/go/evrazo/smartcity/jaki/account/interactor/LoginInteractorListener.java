/*
 * Extends the AuthResponse listener with two extra outcomes of a password login: an activation
 * prompt carrying an email, and a request for more sign-up fields with prefilled extras.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

import java.util.List;
import java.util.Map;

public interface LoginInteractorListener extends InteractorListener<AuthResponse> {
    void onActivationRequired(String message, String email);
    void onMoreUserDataRequired(LoginType type, List<String> requiredFields, Map<String, String> extra);
}
