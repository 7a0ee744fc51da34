/*
 * Callback receiving the registration submit outcome: success flag and message.
 */
package id.go.evrazo.smartcity.jaki.account.view;

public interface RegisterStepSendView {
    void showSendResult(boolean status, String message);
}
