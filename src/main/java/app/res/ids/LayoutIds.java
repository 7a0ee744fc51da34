/*
 * Gathers layout resource ids as public static int fields: twenty raw literals named after their
 * own hex value, then eight fields copied from R.layout. None is final, so none is a compile-time
 * constant. They cannot serve as switch case labels, and any code can reassign them.
 */
package app.res.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutIds {

    /**
     * Each literal's name carries its value's hex digits, so changing a value means renaming its
     * field to match.
     */
    public static int layout_7f0d0043 = 0x7f0d0043;
    public static int layout_7f0d0044 = 0x7f0d0044;
    public static int layout_7f0d0045 = 0x7f0d0045;
    public static int layout_7f0d00b1 = 0x7f0d00b1;
    public static int layout_7f0d00b2 = 0x7f0d00b2;
    public static int layout_7f0d00cc = 0x7f0d00cc;
    public static int layout_7f0d0141 = 0x7f0d0141;
    public static int layout_7f0d0142 = 0x7f0d0142;
    public static int layout_7f0d0143 = 0x7f0d0143;
    public static int layout_7f0d015e = 0x7f0d015e;
    public static int layout_7f0d015f = 0x7f0d015f;
    public static int layout_7f0d0160 = 0x7f0d0160;
    public static int layout_7f0d01eb = 0x7f0d01eb;
    public static int layout_7f0d01ee = 0x7f0d01ee;
    public static int layout_7f0d01ef = 0x7f0d01ef;
    public static int layout_7f0d01f0 = 0x7f0d01f0;
    public static int layout_7f0d01f1 = 0x7f0d01f1;
    public static int layout_7f0d021b = 0x7f0d021b;
    public static int layout_7f0d021c = 0x7f0d021c;
    public static int layout_7f0d021d = 0x7f0d021d;

    /**
     * Names are the camelCase form of the resource name, e.g. activity_forgot_pin becomes
     * activityForgotPin; there is no prefix to drop here.
     */
    public static int activityForgotPin = R.layout.activity_forgot_pin;

    public static int changePasswordLayout = R.layout.change_password_layout;

    public static int dialogPinResult = R.layout.dialog_pin_result;

    public static int fragmentPinCreate = R.layout.fragment_pin_create;

    public static int fragmentPinSetting = R.layout.fragment_pin_setting;

    public static int fragmentVerifyOtp = R.layout.fragment_verify_otp;

    public static int phoneNumberForm = R.layout.phone_number_form;

    public static int profileNameLayout = R.layout.profile_name_layout;
}
