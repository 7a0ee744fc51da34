/*
 * Holds one screen state for a phone update: a State tag plus the field that state carries. Values
 * are set only by the static factories, because there are no setters. The public constructor
 * leaves message and profile null and progress false.
 */
package id.go.evrazo.smartcity.jaki.velnolio.model;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public class UpdatePhoneViewState {
    public enum State {
        NONE,
        REQUEST_SUCCESS_PHONE,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }

    private final State state;

    private String message;

    private boolean progress;

    private Profile userProfile;

    public UpdatePhoneViewState(State state) {
        this.state = state;
    }

    public static UpdatePhoneViewState ofErrorMessage(String msg) {
        UpdatePhoneViewState result = new UpdatePhoneViewState(State.ERROR_MESSAGE);
        result.message = msg;
        return result;
    }

    public static UpdatePhoneViewState ofProgress() {
        // Progress uses State NONE, so callers must read isProgress and not the state.
        UpdatePhoneViewState result = new UpdatePhoneViewState(State.NONE);
        result.progress = true;
        return result;
    }

    public static UpdatePhoneViewState ofRequestSuccessPhone(Profile userProfile) {
        UpdatePhoneViewState result = new UpdatePhoneViewState(State.REQUEST_SUCCESS_PHONE);
        // Only REQUEST_SUCCESS_PHONE states built here carry a profile.
        result.userProfile = userProfile;
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Profile getUserProfile() {
        return userProfile;
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return progress;
    }
}
