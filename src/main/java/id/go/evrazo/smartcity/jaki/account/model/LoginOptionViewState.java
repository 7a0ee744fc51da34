/*
 * View state emitted to the login-options screen. The State is fixed at construction, and each
 * factory then sets only the payload its state uses, leaving the other fields null or false.
 * Readers should therefore call the getter that matches getState. Progress is a flag on top of
 * NONE, which is what separates createProgress from createNone.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import id.go.evrazo.smartcity.jaki.account.LoginType;

import java.util.List;
import java.util.Map;

public class LoginOptionViewState {
    private final State state;
    /**
     * These payload fields are not final, but only the factories in this class write them.
     */
    private ActivationData activationData;
    private LoginUserData userData;
    private IncompleteRegistrationInfo incompleteRegistration;
    private boolean progress;
    private String message;
    private String userId;

    public LoginOptionViewState(State state) {
        this.state = state;
    }

    public static LoginOptionViewState createActivationRequired(ActivationData activationData) {
        LoginOptionViewState viewState = new LoginOptionViewState(State.ACTIVATION_REQUIRED);
        viewState.activationData = activationData;
        return viewState;
    }

    public static LoginOptionViewState createError(String message) {
        LoginOptionViewState viewState = new LoginOptionViewState(State.ERROR_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    public static LoginOptionViewState createIncompleteRegistration(IncompleteRegistrationInfo info) {
        LoginOptionViewState viewState = new LoginOptionViewState(State.INCOMPLETE_REGISTRATION);
        viewState.incompleteRegistration = info;
        return viewState;
    }

    public static LoginOptionViewState createLoginSuccess(String userId) {
        LoginOptionViewState viewState = new LoginOptionViewState(State.LOGIN_SUCCESS);
        viewState.userId = userId;
        return viewState;
    }

    public static LoginOptionViewState createNone() {
        return new LoginOptionViewState(State.NONE);
    }

    /**
     * Has the same NONE state as createNone and differs only in that isProgress returns true.
     */
    public static LoginOptionViewState createProgress() {
        LoginOptionViewState viewState = new LoginOptionViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * SNACK_MESSAGE and ERROR_MESSAGE both carry their text in message, so the state alone tells
     * the screen how to present it.
     */
    public static LoginOptionViewState createSnackMessage(String message) {
        LoginOptionViewState viewState = new LoginOptionViewState(State.SNACK_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    public static LoginOptionViewState createUserDataRequired(LoginUserData loginUserData) {
        LoginOptionViewState viewState = new LoginOptionViewState(State.USER_DATA_REQUIRED);
        viewState.userData = loginUserData;
        return viewState;
    }

    public ActivationData getActivationData() {
        return activationData;
    }

    public IncompleteRegistrationInfo getIncompleteRegistration() {
        return incompleteRegistration;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public LoginUserData getUserData() {
        return userData;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isProgress() {
        return progress;
    }

    public enum State {
        NONE,
        LOGIN_SUCCESS,
        INCOMPLETE_REGISTRATION,
        USER_DATA_REQUIRED,
        ACTIVATION_REQUIRED,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }

    /**
     * Email and message for an account that must be activated before login; both are final and set
     * once.
     */
    public static class ActivationData {
        public final String message;
        public final String email;

        public ActivationData(String email, String message) {
            this.message = message;
            this.email = email;
        }
    }

    /**
     * Login type plus the required field names and extra values; the list and map references are
     * stored as given.
     */
    public static class LoginUserData {
        public final Map<String, String> extraValue;
        public final LoginType type;
        public final List<String> requiredFields;

        public LoginUserData(LoginType type, List<String> requiredFields, Map<String, String> extraValue) {
            this.type = type;
            this.requiredFields = requiredFields;
            this.extraValue = extraValue;
        }
    }
}
