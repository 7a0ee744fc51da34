package app.resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Integer resource ids read by name. The fields are static but not final, so callers read the
 * current value at run time.
 */
public final class IntegerIds {
    public static int imageInspection = R.integer.image_max_age_hours;
}
