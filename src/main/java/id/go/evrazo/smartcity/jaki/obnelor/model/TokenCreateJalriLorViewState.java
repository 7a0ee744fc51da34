/*
 * An update of a token-creation screen: a State tag plus the one payload its factory fills.
 * REQUEST_SUCCESS carries a TokenCreateJalriLor, ERROR_MESSAGE an ErrorMeta and SNACK_MESSAGE a
 * message string. NONE with progress true signals loading.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import wp.ErrorMeta;

public class TokenCreateJalriLorViewState {
    private final State state;

    private ErrorMeta errorMeta;
    private TokenCreateJalriLor tokenCreateJalriLor;
    private String message;
    private boolean progress;


    public TokenCreateJalriLorViewState(State state) {
        this.state = state;
    }

    /**
     * The ErrorMeta is stored as given, and getMessage stays null in this state.
     */
    public static TokenCreateJalriLorViewState forError(ErrorMeta errorMeta) {
        TokenCreateJalriLorViewState viewState = new TokenCreateJalriLorViewState(State.ERROR_MESSAGE);
        viewState.errorMeta = errorMeta;
        return viewState;
    }

    public static TokenCreateJalriLorViewState forProgress() {
        TokenCreateJalriLorViewState viewState = new TokenCreateJalriLorViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * A null token still produces REQUEST_SUCCESS, because the factory does not check its payload.
     */
    public static TokenCreateJalriLorViewState forTokenCreate(TokenCreateJalriLor token) {
        TokenCreateJalriLorViewState viewState = new TokenCreateJalriLorViewState(State.REQUEST_SUCCESS);
        viewState.tokenCreateJalriLor = token;
        return viewState;
    }

    /**
     * SNACK_MESSAGE fills only message; getErrorMeta and getTokenCreateJalriLor stay null.
     */
    public static TokenCreateJalriLorViewState forMessage(String message) {
        TokenCreateJalriLorViewState snackMessageViewState = new TokenCreateJalriLorViewState(TokenCreateJalriLorViewState.State.SNACK_MESSAGE);
        snackMessageViewState.message = message;
        return snackMessageViewState;
    }

    public ErrorMeta getErrorMeta() {
        return errorMeta;
    }

    public String getMessage() {
        return message;
    }

    public TokenCreateJalriLorViewState.State getState() {
        return state;
    }

    public TokenCreateJalriLor getTokenCreateJalriLor() {
        return tokenCreateJalriLor;
    }

    public boolean getProgress() {
        return progress;
    }

    public enum State {
        NONE,
        REQUEST_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }
}
