/*
 * Immutable UI state for the points summary on the home screen, built only through four factory
 * methods, one per State value. Only visible() carries a PointSummary and only error() carries a
 * message; every other field is null. Callers should check getState before reading data or
 * errorMessage.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import app.reward.state.PointSummary;

public class PointHomeViewState {
    public enum State{
        HIDDEN,
        VISIBLE,
        PROGRESS,
        ERROR;
    }

    private final PointSummary data;
    private final State state;
    private final String errorMessage;

    /**
     * Private so the state/data/message combinations stay limited to those the factories produce.
     */
    private PointHomeViewState(State state, PointSummary data, String errorMessage) {
        this.data = data;
        this.state = state;
        this.errorMessage = errorMessage;
    }

    public static PointHomeViewState visible(PointSummary pointSummary){
        return new PointHomeViewState(State.VISIBLE, pointSummary, null);
    }

    public static PointHomeViewState error(String errorMessage){
        return new PointHomeViewState(State.ERROR, null, errorMessage);
    }

    public static PointHomeViewState hidden(){
        return new PointHomeViewState(State.HIDDEN, null, null);
    }

    public PointSummary getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static PointHomeViewState progress(){

        return new PointHomeViewState(State.PROGRESS, null, null);
    }

    public State getState() {
        return state;
    }

    /**
     * Shortcut for the PROGRESS check, so callers can show a loading indicator without comparing
     * enums.
     */
    public boolean isProgress(){
        return state == State.PROGRESS;
    }
}
