/*
 * Delivers an EmailCheckState to an EmailCheckView: success fires only for a non-null true, and
 * any non-null message is also shown.
 */
package app.account.ui;

import emailcheck.EmailCheckState;

public final class EmailCheckDispatcher {

    public static void render(EmailCheckView view, EmailCheckState state) {
        Boolean success = state.getSuccess();
        if (success != null && success) {
            view.onSuccess();
        }

        String message = state.getMessage();
        if (message != null) {
            view.showMessage(message);
        }
    }
}
