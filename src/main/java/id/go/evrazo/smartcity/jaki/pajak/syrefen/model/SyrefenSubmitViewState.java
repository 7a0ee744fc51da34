/*
 * Wraps the outcome of one E-SPPT request as an immutable value: a State tag plus either a
 * download link or an error message. Callers build it through the three factories and branch on
 * getState or isProgress.
 */
package id.go.evrazo.smartcity.jaki.pajak.syrefen.model;

import app.syrefen.download.DownloadLink;

/**
 * State of an E-SPPT download request: in progress, failed with a message, or done with the
 * download link.
 */
public class SyrefenSubmitViewState {

    public enum State {
        PROGRESS,
        ERROR,
        DATA_NOT_FOUND,
        WP_NOT_VALID,
        SYREFEN_NOT_READY,
        DATA
    }

    private final State state;
    private final DownloadLink data;
    private final String errorMessage;

    /**
     * Private, so the factories decide which field is filled: data only through ofData,
     * errorMessage only through ofError, and both stay null for progress.
     */
    private SyrefenSubmitViewState(State state, DownloadLink data, String errorMessage) {
        this.state = state;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public static SyrefenSubmitViewState ofProgress() {
        return new SyrefenSubmitViewState(State.PROGRESS, null, null);
    }

    public static SyrefenSubmitViewState ofError(String errorMessage) {
        return new SyrefenSubmitViewState(State.ERROR, null, errorMessage);
    }

    public static SyrefenSubmitViewState ofData(DownloadLink data) {
        return new SyrefenSubmitViewState(State.DATA, data, null);
    }

    public State getState() {
        return state;
    }

    public boolean isProgress() {
        return state == State.PROGRESS;
    }

    public DownloadLink getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
