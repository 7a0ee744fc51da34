/*
 * Callbacks for showing the user a success message or an error message.
 */
package app.pin;

public interface PinMessageView {
    void showSuccess(String message);
    void showErrorMessage(String message);
}
