/*
 * Shows a date picker capped at the current moment and sends the chosen day back through the
 * parent FragmentManager's fragment-result mechanism. The caller creates it with newInstance,
 * stores a result key (and optional extras) before showing it, and registers a listener under that
 * key, for example one built with toResultListener. sendResult packs the formatted date and the
 * stored extras into a bundle, and deliverResult unpacks those same two entries for the
 * ResultListener.
 */
package renrevan.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARG_RESULT_KEY = "result_key";
    private static final String ARG_RESPONSE_EXTRA = "response.extra";

    public interface ResultListener {
        void onResult(String date, Bundle extra);
    }

    /**
     * The request key is not passed on, so the ResultListener receives only the date and the
     * extras.
     */
    public static FragmentResultListener toResultListener(DatePickerFragment.ResultListener listener) {
        return (requestKey, result) -> relayResult(listener, requestKey, result);
    }

    /**
     * Reads the two entries that sendResult writes. extra is null when the key was stored with
     * setResultKey.
     */
    public static void deliverResult(Bundle result, ResultListener listener) {
        String date = result.getString("response.date");
        Bundle extra = result.getBundle(ARG_RESPONSE_EXTRA);
        listener.onResult(date, extra);
    }

    private static void relayResult(DatePickerFragment.ResultListener listener,
                                    String requestKey, Bundle result) {
        deliverResult(result, listener);
    }

    public static DatePickerFragment newInstance() {
        Bundle args = new Bundle();
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the arguments bundle from newInstance and a key stored by setResultKey or
     * setResultKeyAndExtras before the user picks a date.
     */
    private void sendResult(String date) {
        Bundle args = getArguments();
        String key = args.getString(ARG_RESULT_KEY);
        Bundle extra = args.getBundle(ARG_RESPONSE_EXTRA);

        Bundle result = new Bundle();
        result.putString("response.date", date);
        result.putBundle(ARG_RESPONSE_EXTRA, extra);

        getParentFragmentManager().setFragmentResult(key, result);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        // Days after today cannot be chosen. The dialog opens on today's date in the device's
        // default time zone.
        datePicker.setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1: month 0 with day 7 gives "-01-07",
        // and the year is padded to four digits. Locale.ENGLISH keeps ASCII digits whatever the
        // device locale.
        String date = String.format(Locale.ENGLISH,"%04d-%02d-%02d", year, month + 1, day);
        sendResult(date);
    }

    public void setResultKey(String resultKey) {
        setResultKeyAndExtras(resultKey, null);
    }

    /**
     * getArguments is non-null only when the fragment came from newInstance. A null extra is
     * stored as is and delivered as null.
     */
    public void setResultKeyAndExtras(String resultKey, Bundle extra) {
        Bundle args = getArguments();
        args.putString(ARG_RESULT_KEY, resultKey);
        args.putBundle(ARG_RESPONSE_EXTRA, extra);
    }

}
