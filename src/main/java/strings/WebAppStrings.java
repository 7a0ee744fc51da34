package strings;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Titles and addresses of the web apps that feature links open.
 */
public final class WebAppStrings {
    public static int clm_title = R.string.clm_title;

    public static int clm_url = R.string.clm_url;

    public static int petasib_title = R.string.petasib_title;

    public static int petasib_url = R.string.petasib_url;
}
