package app.velnolio.ui;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

/**
 * This interface will render user interface.
 */
public interface PhoneUpdateView {


    /**
     * Render phone update UI state.
     *
     * @param viewState can contain progress state, profile, and any message to show.
     */
    void renderState(UpdatePhoneViewState viewState);

    /**
     * Receives the profile returned after a successful phone update.
     */
    void showProfile(Profile profile);

    /**
     * Render loading state
     *
     * @param loading
     */
    void setLoading(boolean loading);

    /**
     * Showing error message.
     *
     * @param errorMessage
     */
    void showError(String errorMessage);

    /**
     * Shows a short, temporary message.
     */
    void showSnack(String snackMessage);
}
