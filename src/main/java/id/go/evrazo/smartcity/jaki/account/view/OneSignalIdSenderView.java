/*
 * Callbacks reporting whether sending the OneSignal id succeeded or failed, with a message.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface OneSignalIdSenderView {
    void onSendOneSignalIdSuccess();
    void onSendOneSignalIdFailed(String errorMessage);
}
