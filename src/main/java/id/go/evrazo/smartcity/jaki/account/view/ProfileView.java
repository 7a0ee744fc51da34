/*
 * Display contract for a profile screen: closing, error and snackbar messages, profile refresh and
 * progress state.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import id.go.evrazo.smartcity.jaki.account.model.UserProfile;

public interface ProfileView {
    void close();

    void showError(String message);

    void showSnackBar(String message);

    void updateView(UserProfile profile);

    void showProgress(boolean progress);
}
