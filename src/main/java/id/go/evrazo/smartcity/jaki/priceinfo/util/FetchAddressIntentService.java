package id.go.evrazo.smartcity.jaki.priceinfo.util;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import resource.ids.StringIds;

public class FetchAddressIntentService extends IntentService {
    protected ResultReceiver resultReceiver;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    /**
     * Tries to get the location address using a Geocoder. If successful, sends an address to a
     * result receiver. If unsuccessful, sends an error message instead.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Uses the device locale, so the address text follows the device language.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        String errorMessage = "";
        // A null intent returns without sending anything, so the receiver never hears back.
        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();
        // The receiver must be read before any deliverResult call, which sends through this field.
        resultReceiver = bundle.getParcelable("id.go.evrazo.smartcity.jaki.RECEIVER");

        Location location = intent.getParcelableExtra("id.go.evrazo.smartcity.jaki.LOCATION_DATA_EXTRA");
        List<Address> addresses = null;

        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    // Get just a single address.
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = getString(StringIds.stringNoData);
            Log.e("fetchAddress", errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = getString(StringIds.stringNoData);
            Log.e("fetchAddress", errorMessage + ". " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // Both exception paths already set and logged a message; this only covers an empty
            // result.
            if (errorMessage.isEmpty()) {
                errorMessage = getString(StringIds.stringNoData);
                Log.e("fetchAddress", errorMessage);
            }
            // Result code 1 marks failure and code 0 marks success for the receiver.
            deliverResult(PriceInfoUtil.FAILURE_RESULT, errorMessage);
        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<String>();

            // Fetch the address lines, prefixed with the locality, and join them.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                // The bolded locality is added before every address line, not only once.
                if (address.getLocality() != null) addressFragments.add("<b>" + address.getLocality() + "</b><br/>");
                addressFragments.add(address.getAddressLine(i));
            }
            Log.i("fetchAddress", "Address Found");
            // The text mixes HTML tags from the locality with the platform line separator.
            deliverResult(PriceInfoUtil.SUCCESS_RESULT,
                    TextUtils.join(System.getProperty("line.separator"), addressFragments));
        }
    }

    /**
     * Sends a resultCode and a message to the receiver which was passed
     * as an extra to this service.
     * @param resultCode An integer constant used to indicate the success or failure
     *                   of a particular task.
     * @param message    A string containing information to send back.
     */
    private void deliverResult(int resultCode, String message) {
        Bundle bundle = new Bundle();
        // The receiver must read the message under this same key.
        bundle.putString("id.go.evrazo.smartcity.jaki.RESULT_DATA_KEY", message);
        resultReceiver.send(resultCode, bundle);
    }
}
