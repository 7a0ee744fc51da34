/*
 * Holds two string resource ids for the delete-account form in public static fields that are not
 * final.
 */
package app.deleteaccount;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Texts of the delete-account form.
 */
public final class DeleteAccountStringIds {
    public static int reasonLength = R.string.account_delete_reason_length;
    public static int reasonCounter = R.string.account_delete_reason_counter;
}
