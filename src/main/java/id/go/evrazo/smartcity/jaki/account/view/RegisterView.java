/*
 * Callbacks for a registration screen: progress, closing and messages.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface RegisterView {
    void showProgress(boolean show);

    void close();

    void showMessage(String message);
}
