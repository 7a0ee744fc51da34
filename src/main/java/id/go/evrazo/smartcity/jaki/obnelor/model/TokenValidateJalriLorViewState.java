/*
 * An update of a token-validation screen that also covers the OTP request step. Each factory sets
 * one State and fills only its own field, and the rest stay null or false. A reader switches on
 * getState first, since two success states use two different payload getters.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import wp.ErrorMeta;

public class TokenValidateJalriLorViewState {
    private final State state;

    private ErrorMeta errorMeta;
    /**
     * At most one of tokenValidateJalriLor and tokenCreateJalriLor is set per instance, depending
     * on which factory built it.
     */
    private TokenValidateJalriLor tokenValidateJalriLor;
    private TokenCreateJalriLor tokenCreateJalriLor;
    private String message;
    private boolean progress;


    public TokenValidateJalriLorViewState(State state) {
        this.state = state;
    }

    /**
     * Errors carry ErrorMeta. message stays null here, unlike in SNACK_MESSAGE.
     */
    public static TokenValidateJalriLorViewState forError(ErrorMeta errorMeta) {
        TokenValidateJalriLorViewState viewState = new TokenValidateJalriLorViewState(State.ERROR_MESSAGE);
        viewState.errorMeta = errorMeta;
        return viewState;
    }

    /**
     * progress true under State.NONE is the loading signal, and every other factory leaves
     * progress false.
     */
    public static TokenValidateJalriLorViewState forProgress() {
        TokenValidateJalriLorViewState viewState = new TokenValidateJalriLorViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * REQUEST_OTP_SUCCESS carries a TokenCreateJalriLor, not a validation result. Read it with
     * getTokenCreateJalriLor.
     */
    public static TokenValidateJalriLorViewState forOtpRequest(TokenCreateJalriLor token) {
        TokenValidateJalriLorViewState viewState = new TokenValidateJalriLorViewState(State.REQUEST_OTP_SUCCESS);
        viewState.tokenCreateJalriLor = token;
        return viewState;
    }

    /**
     * REQUEST_SUCCESS carries the validation result, read with getTokenValidateJalriLor.
     */
    public static TokenValidateJalriLorViewState forTokenValidate(TokenValidateJalriLor token) {
        TokenValidateJalriLorViewState viewState = new TokenValidateJalriLorViewState(State.REQUEST_SUCCESS);
        viewState.tokenValidateJalriLor = token;
        return viewState;
    }

    /**
     * Snack text is kept apart from errors, so getErrorMeta returns null for this state.
     */
    public static TokenValidateJalriLorViewState forMessage(String message) {
        TokenValidateJalriLorViewState snackMessageViewState = new TokenValidateJalriLorViewState(State.SNACK_MESSAGE);
        snackMessageViewState.message = message;
        return snackMessageViewState;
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

    public TokenCreateJalriLor getTokenCreateJalriLor() {
        return tokenCreateJalriLor;
    }

    public TokenValidateJalriLor getTokenValidateJalriLor() {
        return tokenValidateJalriLor;
    }

    public boolean getProgress() {
        return progress;
    }

    public enum State {
        NONE,
        REQUEST_SUCCESS,
        REQUEST_OTP_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }
}
