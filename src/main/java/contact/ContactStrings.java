package contact;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings of the population-data contact centre screen.
 */
public final class ContactStrings {
    public static int contactEmail = R.string.kependudukan_contact_email;
    public static int contactTitle = R.string.kependudukan_contact_title;
}
