package pinres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the PIN screens.
 */
public final class StringIds {
    public static int checkPinTitle = R.string.p3_check_pin_title;
    public static int createNewPin = R.string.p3_create_new_pin;
    public static int repeatNewPin = R.string.p3_repeat_new_pin;
    public static int pinMismatch = R.string.p3_pin_mismatch;
    public static int createPinInfoTitle = R.string.p3_create_pin_info_title;
    public static int createPinSuccessTitle = R.string.p3_create_pin_success_title;
    public static int createPinSuccessMessage = R.string.p3_create_pin_success_message;
    public static int enterCurrentPin = R.string.p3_enter_current_pin;
    public static int enterNewPin = R.string.p3_enter_new_pin;
    public static int changePinInfoTitle = R.string.p3_change_pin_info_title;
    public static int changePinSuccessTitle = R.string.p3_change_pin_success_title;
    public static int changePinSuccessMessage = R.string.p3_change_pin_success_message;
    public static int forgotPinRepeatMessage = R.string.p3_forgot_pin_repeat_message;
}
