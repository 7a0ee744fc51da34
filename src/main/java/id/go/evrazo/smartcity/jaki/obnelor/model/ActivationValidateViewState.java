/*
 * Describes one update of an activation screen as a State tag plus at most one payload. Each
 * static factory sets the State and fills only its own field, leaving the others null or false. A
 * reader switches on getState and then calls the matching getter. forProgress is the only factory
 * that sets progress, and it does so under State.NONE.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

import obnelor.payment.ActivationResponse;
import obnelor.payment.ActivationStatus;

import wp.ErrorMeta;

public class ActivationValidateViewState {
    /**
     * state is the only final field. The payload fields are set inside the factories and have no
     * setters.
     */
    private final State state;

    private ErrorMeta errorMeta;
    private ActivationResponse activation;
    private ActivationStatus activationValidate;
    private String message;
    private Profile userProfile;
    private boolean progress;


    public ActivationValidateViewState(State state) {
        this.state = state;
    }

    /**
     * Errors carry an ErrorMeta object rather than text, so getMessage returns null for
     * ERROR_MESSAGE.
     */
    public static ActivationValidateViewState forError(ErrorMeta errorMeta) {
        ActivationValidateViewState viewState = new ActivationValidateViewState(State.ERROR_MESSAGE);
        viewState.errorMeta = errorMeta;
        return viewState;
    }

    public static ActivationValidateViewState forProgress() {
        ActivationValidateViewState viewState = new ActivationValidateViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * REQUEST_ACTIVATION_SUCCESS pairs with getActivation, while REQUEST_SUCCESS from
     * forActivationValidate pairs with getActivationValidate. The two states hold different
     * response types.
     */
    public static ActivationValidateViewState forActivation(ActivationResponse activation) {
        ActivationValidateViewState viewState = new ActivationValidateViewState(State.REQUEST_ACTIVATION_SUCCESS);
        viewState.activation = activation;
        return viewState;
    }

    public static ActivationValidateViewState forActivationValidate(ActivationStatus status) {
        ActivationValidateViewState viewState = new ActivationValidateViewState(State.REQUEST_SUCCESS);
        viewState.activationValidate = status;
        return viewState;
    }

    /**
     * REQUEST_UPDATE_PHONE_SUCCESS is the only state that fills getUserProfile.
     */
    public static ActivationValidateViewState forUserProfile(Profile profile) {
        ActivationValidateViewState viewState = new ActivationValidateViewState(State.REQUEST_UPDATE_PHONE_SUCCESS);
        viewState.userProfile = profile;
        return viewState;
    }

    public static ActivationValidateViewState forMessage(String message) {
        ActivationValidateViewState snackMessageViewState = new ActivationValidateViewState(State.SNACK_MESSAGE);
        snackMessageViewState.message = message;
        return snackMessageViewState;
    }

    public ActivationResponse getActivation() {
        return activation;
    }

    public ActivationStatus getActivationValidate() {
        return activationValidate;
    }

    public ErrorMeta getErrorMeta() {
        return errorMeta;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public Profile getUserProfile() {
        return userProfile;
    }

    public boolean getProgress() {
        return progress;
    }

    public enum State {
        NONE,
        REQUEST_SUCCESS,
        REQUEST_ACTIVATION_SUCCESS,
        REQUEST_UPDATE_PHONE_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }
}
