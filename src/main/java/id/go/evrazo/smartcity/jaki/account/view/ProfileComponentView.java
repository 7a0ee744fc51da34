/*
 * Callbacks for a profile-editing screen: progress, messages, toasts, a success notice and
 * closing.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface ProfileComponentView {
    void showProgress(boolean show);
    void showMessage(String message);
    void onChangeSuccess();
    void showToast(String message);
    void close();
}
