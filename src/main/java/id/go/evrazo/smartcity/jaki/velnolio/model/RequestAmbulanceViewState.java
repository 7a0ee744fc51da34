/*
 * Holds one screen state for an ambulance request: a State tag plus the field that state carries.
 * Values are set only by the static factories, because there are no setters. The public
 * constructor leaves message and request null and progress false.
 */
package id.go.evrazo.smartcity.jaki.velnolio.model;

import app.ambulance.AmbulanceRequest;

public class RequestAmbulanceViewState {
    public enum State {
        NONE,
        REQUEST_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }

    private final State state;

    private String message;

    private boolean progress;

    private AmbulanceRequest reqAmbulance;

    public RequestAmbulanceViewState(State state) {
        this.state = state;
    }

    public static RequestAmbulanceViewState ofErrorMessage(String msg) {
        RequestAmbulanceViewState result = new RequestAmbulanceViewState(State.ERROR_MESSAGE);
        result.message = msg;
        return result;
    }

    public static RequestAmbulanceViewState ofProgress() {
        // Progress is reported with State NONE, so readers must check isProgress and not the
        // state.
        RequestAmbulanceViewState result = new RequestAmbulanceViewState(State.NONE);
        result.progress = true;
        return result;
    }

    public static RequestAmbulanceViewState ofRequestSuccess(AmbulanceRequest ambulanceRequest) {
        RequestAmbulanceViewState result = new RequestAmbulanceViewState(State.REQUEST_SUCCESS);
        // Only a REQUEST_SUCCESS state built here carries a non-null request.
        result.reqAmbulance = ambulanceRequest;
        return result;
    }

    public String getMessage() {
        return message;
    }

    public AmbulanceRequest getAmbulanceRequest() {
        return reqAmbulance;
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return progress;
    }
}
