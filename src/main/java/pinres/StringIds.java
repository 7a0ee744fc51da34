/*
 * Holds, as static int fields, the R.string ids that the PIN check, create, change and forgot
 * screens read; each field is set when the class is initialised.
 */
package pinres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the PIN screens.
 */
public final class StringIds {
    public static int checkPinTitle = R.string.account_check_pin_title;
    /**
     * The create screens ask for the new PIN, then for the same PIN again, and show pinMismatch
     * when the two entries differ.
     */
    public static int createNewPin = R.string.account_create_new_pin;
    public static int repeatNewPin = R.string.account_repeat_new_pin;
    public static int pinMismatch = R.string.account_pin_mismatch;
    public static int createPinInfoTitle = R.string.account_create_pin_info_title;
    public static int createPinSuccessTitle = R.string.account_create_pin_success_title;
    public static int createPinSuccessMessage = R.string.account_create_pin_success_message;
    /**
     * The change screens ask for the current PIN before the new one.
     */
    public static int enterCurrentPin = R.string.account_enter_current_pin;
    public static int enterNewPin = R.string.account_enter_new_pin;
    public static int changePinInfoTitle = R.string.account_change_pin_info_title;
    /**
     * Create and change each have their own info, success title and success message texts.
     */
    public static int changePinSuccessTitle = R.string.account_change_pin_success_title;
    public static int changePinSuccessMessage = R.string.account_change_pin_success_message;
    public static int forgotPinRepeatMessage = R.string.account_forgot_pin_repeat_message;
}
