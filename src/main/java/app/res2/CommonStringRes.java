package app.res2;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Strings that the population-data screens compare with the status of a verification record.
 */
public final class CommonStringRes {
    public static int title_complete = R.string.kependudukan_status_verified;
    public static int verifiedStatus = R.string.kependudukan_status_verified;
}
