/*
 * Callbacks a login presenter uses to report progress, messages, success with a session id,
 * missing profile fields, or an account still needing activation.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import id.go.evrazo.smartcity.jaki.account.LoginType;

import java.util.List;
import java.util.Map;

public interface AppLoginView {
    void close();

    void showProgress(boolean showProgress);

    void showMessage(String message);

    void onLoginSuccess(String sid);

    void onMoreUserDataRequired(LoginType loginType, List<String> fields, Map<String, String> observed);

    void onActivationRequired(String message, String email);
}
