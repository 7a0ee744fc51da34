/*
 * Holds four layout fields set to fixed literals, plus create_form, which is taken from
 * R.layout.ispu_activity.
 */
package app.resid;

import id.go.evrazo.smartcity.jaki.R;

public final class LayoutResIds {
    public static int layoutFormId = 2131558487;
    public static int layoutItemId = 2131558760;
    public static int layoutSheetId = 2131559022;
    public static int layoutDialogId = 2131559298;

    public static int create_form = R.layout.ispu_activity;
}
