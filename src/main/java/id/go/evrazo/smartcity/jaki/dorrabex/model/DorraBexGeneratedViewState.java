/*
 * Holds one screen state for a generation request: a State tag plus whatever data that state
 * carries, built through the static factories. Each factory sets only its own extra field. So
 * progress is true only for progressState, message is set only by errorState, and the other states
 * keep the Java defaults of false and null.
 */
package id.go.evrazo.smartcity.jaki.dorrabex.model;

import app.badge.model.UploadResult;

public class DorraBexGeneratedViewState {

    /**
     * progressState uses NONE as its tag, so an observer can tell a loading state from a plain
     * NONE state only through isProgress.
     */
    public enum State {
        NONE,
        REQUEST_SUCCESS,
        UNVERIFIED,
        VERIFICATION_PROCESS,
        ERROR_MESSAGE;
    }

    public UploadResult getDorraBexGenerated() {
        return dorraBexGenerated;
    }

    private UploadResult dorraBexGenerated;


    /**
     * Built directly, a state has progress false and a null message and payload, the same as
     * unverifiedState or verificationProcessState give.
     */
    public DorraBexGeneratedViewState(State state) {
        this.state = state;
    }


    public State getState() {
        return state;
    }

    private State state;

    private boolean progress;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isProgress() {
        return progress;
    }

    /**
     * The progress flag is the only thing that marks this state, since its tag is NONE.
     */
    public static DorraBexGeneratedViewState progressState() {
        DorraBexGeneratedViewState state = new DorraBexGeneratedViewState(DorraBexGeneratedViewState.State.NONE);
        state.progress = true;
        return state;
    }

    public static DorraBexGeneratedViewState errorState(String message) {
        DorraBexGeneratedViewState state = new DorraBexGeneratedViewState(DorraBexGeneratedViewState.State.ERROR_MESSAGE);
        state.message = message;
        return state;
    }

    public static DorraBexGeneratedViewState unverifiedState(){
        return  new DorraBexGeneratedViewState(DorraBexGeneratedViewState.State.UNVERIFIED);
    }

    /**
     * This is the only factory that sets dorraBexGenerated, so every other state returns null from
     * getDorraBexGenerated.
     */
    public static DorraBexGeneratedViewState successState(UploadResult uploadResult) {
        DorraBexGeneratedViewState state = new DorraBexGeneratedViewState(DorraBexGeneratedViewState.State.REQUEST_SUCCESS);
        state.dorraBexGenerated = uploadResult;
        return state;
    }

    public static DorraBexGeneratedViewState verificationProcessState(){
        return  new DorraBexGeneratedViewState(DorraBexGeneratedViewState.State.VERIFICATION_PROCESS);
    }

}
