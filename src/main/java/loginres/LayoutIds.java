/*
 * Static ids of the login option, incomplete registration and forgot password layouts, read from R
 * when the class loads.
 */
package loginres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the login screens.
 */
public final class LayoutIds {
    public static int activityLoginOption = R.layout.activity_login_option;
    public static int activityIncompleteRegistration = R.layout.activity_incomplete_registration;
    public static int activityForgotPassword = R.layout.activity_forgot_password;
}
