/*
 * Opens either of two tax screens from a given Activity using explicit intents.
 */
package app.session2;

import android.app.Activity;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.pajak.pbb.PbbActivity;
import id.go.evrazo.smartcity.jaki.pajak.regional.RegionalTaxMenuActivity;

public class TaxNavigator {

    public static void openPbbActivity(final Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PbbActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task. Screens above it are
        // finished, and it receives the intent in onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A boolean extra "refreshList" set to true is passed for the opened screen to read.
        intent.putExtra("refreshList", true);
        activity.startActivity(intent);
    }

    public static void openRegionalTaxMenu(final Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, RegionalTaxMenuActivity.class);
        // Uses the same flags as openPbbActivity but sends no extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);

    }

}
