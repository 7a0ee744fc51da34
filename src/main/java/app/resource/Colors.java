/*
 * Holds one literal int and two fields that both take R.integer.image_max_age_hours, so they start
 * equal.
 */
package app.resource;

import id.go.evrazo.smartcity.jaki.R;

public final class Colors {
    public static int color_2131427342 = 2131427342;

    public static int PREVIEW_SIZE_RES = R.integer.image_max_age_hours;
    public static int maxAgeHours = R.integer.image_max_age_hours;
}
