/*
 * Gathers view ids as public static int fields: sixty-five raw literals named after their own hex
 * value, then fifty-seven fields copied from R.id. Each R-backed field keeps the exact id name,
 * including the pf_ prefix and underscores, rather than a camelCase rewrite. Being non-final, none
 * of them is a compile-time constant.
 */
package app.res.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {

    /**
     * The literals ascend from 0x7f0a0360 to 0x7f0a084a. After that, two sequences alternate, and
     * the list ends with the lower sequence alone. Position therefore gives no numeric order, so
     * look values up by name.
     */
    public static int view_7f0a0360 = 0x7f0a0360;
    public static int view_7f0a0361 = 0x7f0a0361;
    public static int view_7f0a0362 = 0x7f0a0362;
    public static int view_7f0a039f = 0x7f0a039f;
    public static int view_7f0a03a1 = 0x7f0a03a1;
    public static int view_7f0a0536 = 0x7f0a0536;
    public static int view_7f0a058c = 0x7f0a058c;
    public static int view_7f0a05bf = 0x7f0a05bf;
    public static int view_7f0a05c2 = 0x7f0a05c2;
    public static int view_7f0a05c4 = 0x7f0a05c4;
    public static int view_7f0a05ea = 0x7f0a05ea;
    public static int view_7f0a05eb = 0x7f0a05eb;
    public static int view_7f0a05ec = 0x7f0a05ec;
    public static int view_7f0a05ed = 0x7f0a05ed;
    public static int view_7f0a05ee = 0x7f0a05ee;
    public static int view_7f0a05ef = 0x7f0a05ef;
    public static int view_7f0a0639 = 0x7f0a0639;
    public static int view_7f0a0640 = 0x7f0a0640;
    public static int view_7f0a06f9 = 0x7f0a06f9;
    public static int view_7f0a0735 = 0x7f0a0735;
    public static int view_7f0a07fd = 0x7f0a07fd;
    public static int view_7f0a0844 = 0x7f0a0844;
    public static int view_7f0a0847 = 0x7f0a0847;
    public static int view_7f0a0848 = 0x7f0a0848;
    public static int view_7f0a0849 = 0x7f0a0849;
    public static int view_7f0a084a = 0x7f0a084a;
    /**
     * From here a low sequence and a high sequence interleave line by line: 0x7f0a0114 with
     * 0x7f0a084b, then 0x7f0a014f with 0x7f0a084c, and so on until 0x7f0a09bb.
     */
    public static int view_7f0a0114 = 0x7f0a0114;
    public static int view_7f0a084b = 0x7f0a084b;
    public static int view_7f0a014f = 0x7f0a014f;
    public static int view_7f0a084c = 0x7f0a084c;
    public static int view_7f0a0150 = 0x7f0a0150;
    public static int view_7f0a084d = 0x7f0a084d;
    public static int view_7f0a0151 = 0x7f0a0151;
    public static int view_7f0a084e = 0x7f0a084e;
    public static int view_7f0a0152 = 0x7f0a0152;
    public static int view_7f0a084f = 0x7f0a084f;
    public static int view_7f0a0153 = 0x7f0a0153;
    public static int view_7f0a0850 = 0x7f0a0850;
    public static int view_7f0a0154 = 0x7f0a0154;
    public static int view_7f0a0876 = 0x7f0a0876;
    public static int view_7f0a0155 = 0x7f0a0155;
    public static int view_7f0a0880 = 0x7f0a0880;
    public static int view_7f0a0156 = 0x7f0a0156;
    public static int view_7f0a08f8 = 0x7f0a08f8;
    public static int view_7f0a0157 = 0x7f0a0157;
    public static int view_7f0a090e = 0x7f0a090e;
    public static int view_7f0a0158 = 0x7f0a0158;
    public static int view_7f0a0993 = 0x7f0a0993;
    public static int view_7f0a0177 = 0x7f0a0177;
    public static int view_7f0a09ae = 0x7f0a09ae;
    public static int view_7f0a01a9 = 0x7f0a01a9;
    public static int view_7f0a09bb = 0x7f0a09bb;
    /**
     * The high sequence has ended. The remaining lines continue only the low sequence, which stops
     * at 0x7f0a035f, just below the 0x7f0a0360 where the first run began.
     */
    public static int view_7f0a01cd = 0x7f0a01cd;
    public static int view_7f0a01e2 = 0x7f0a01e2;
    public static int view_7f0a01ee = 0x7f0a01ee;
    public static int view_7f0a0220 = 0x7f0a0220;
    public static int view_7f0a0247 = 0x7f0a0247;
    public static int view_7f0a0248 = 0x7f0a0248;
    public static int view_7f0a0249 = 0x7f0a0249;
    public static int view_7f0a024a = 0x7f0a024a;
    public static int view_7f0a02e9 = 0x7f0a02e9;
    public static int view_7f0a02ea = 0x7f0a02ea;
    public static int view_7f0a02ef = 0x7f0a02ef;
    public static int view_7f0a035d = 0x7f0a035d;
    public static int view_7f0a035f = 0x7f0a035f;

    /**
     * Fields are alphabetical by name, with the pf_ entries sorted among the rest; insert new ones
     * in that order.
     */
    public static int backButton = R.id.backButton;

    public static int confirmPasswordInput = R.id.confirmPasswordInput;

    public static int countdownText = R.id.countdownText;

    public static int currentPasswordInput = R.id.currentPasswordInput;

    public static int deleteButton = R.id.deleteButton;

    /**
     * digit0 to digit9 are ten separate R.id copies rather than offsets from a base value, so code
     * must not assume their ids are consecutive.
     */
    public static int digit0 = R.id.digit0;

    public static int digit1 = R.id.digit1;

    public static int digit2 = R.id.digit2;

    public static int digit3 = R.id.digit3;

    public static int digit4 = R.id.digit4;

    public static int digit5 = R.id.digit5;

    public static int digit6 = R.id.digit6;

    public static int digit7 = R.id.digit7;

    public static int digit8 = R.id.digit8;

    public static int digit9 = R.id.digit9;

    public static int fragmentContainer = R.id.fragmentContainer;

    public static int fullNameInput = R.id.fullNameInput;

    public static int instructionText = R.id.instructionText;

    public static int logo = R.id.logo;

    public static int message = R.id.message;

    public static int messageText = R.id.messageText;

    public static int newPasswordInput = R.id.newPasswordInput;

    public static int nextButton = R.id.nextButton;

    public static int okButton = R.id.okButton;

    public static int pf_backspace = R.id.pf_backspace;

    /**
     * pf_digit_0_key through pf_digit_9_key form a second set of ten digit ids, distinct from
     * digit0 to digit9.
     */
    public static int pf_digit_0_key = R.id.pf_digit_0_key;

    public static int pf_digit_1_key = R.id.pf_digit_1_key;

    public static int pf_digit_2_key = R.id.pf_digit_2_key;

    public static int pf_digit_3_key = R.id.pf_digit_3_key;

    public static int pf_digit_4_key = R.id.pf_digit_4_key;

    public static int pf_digit_5_key = R.id.pf_digit_5_key;

    public static int pf_digit_6_key = R.id.pf_digit_6_key;

    public static int pf_digit_7_key = R.id.pf_digit_7_key;

    public static int pf_digit_8_key = R.id.pf_digit_8_key;

    public static int pf_digit_9_key = R.id.pf_digit_9_key;

    public static int pf_subtitle = R.id.pf_subtitle;

    public static int pf_title = R.id.pf_title;

    /**
     * pf_top1 to pf_top4 are four ids, listed in the order of their numeric suffix.
     */
    public static int pf_top1 = R.id.pf_top1;

    public static int pf_top2 = R.id.pf_top2;

    public static int pf_top3 = R.id.pf_top3;

    public static int pf_top4 = R.id.pf_top4;

    public static int phoneInput = R.id.phoneInput;

    /**
     * pinDigit1 to pinDigit6 give six ids, while pinDot1 to pinDot4 give four, so code that
     * iterates over them needs the matching count for each set.
     */
    public static int pinDigit1 = R.id.pinDigit1;

    public static int pinDigit2 = R.id.pinDigit2;

    public static int pinDigit3 = R.id.pinDigit3;

    public static int pinDigit4 = R.id.pinDigit4;

    public static int pinDigit5 = R.id.pinDigit5;

    public static int pinDigit6 = R.id.pinDigit6;

    public static int pinDot1 = R.id.pinDot1;

    public static int pinDot2 = R.id.pinDot2;

    public static int pinDot3 = R.id.pinDot3;

    public static int pinDot4 = R.id.pinDot4;

    public static int pinTitle = R.id.pinTitle;

    public static int progressSwitcher = R.id.progressSwitcher;

    public static int resendText = R.id.resendText;

    public static int submitButton = R.id.submitButton;

    public static int title = R.id.title;
}
