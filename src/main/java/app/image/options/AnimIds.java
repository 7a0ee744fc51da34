package app.image.options;

import id.go.evrazo.smartcity.jaki.R;

/**
 * A non-final static int, so it cannot be a switch case label.
 */
public final class AnimIds {
   public static int animA = 2131427343;

    // By the names the code reads, from the generated R class.
    public static int sendDelay = R.integer.info_send_delay;
}
