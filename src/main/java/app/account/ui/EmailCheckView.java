/*
 * Callbacks that EmailCheckDispatcher drives from each EmailCheckState.
 */
package app.account.ui;

import emailcheck.EmailCheckState;

public interface EmailCheckView {
    void renderState(EmailCheckState state);
    void onSuccess();
    void showMessage(String message);
}
