/*
 * A dialog that lets the user pick a date no later than today and hands it to a listener as a
 * zero-padded year-month-day string. It opens on the current date taken from the default Calendar.
 * setListener must be called before a date is chosen, because onDateSet calls the listener
 * directly. setRetainInstance keeps that listener on the same instance across activity recreation.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class ReportDatePicker extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    private Listener listener;

    /**
     * Takes a ReportListFilterFragment and stores it as the Listener, so that fragment type must
     * implement Listener.
     */
    public void setListener(ReportListFilterFragment fragment) {
        this.listener = fragment;
    }

    public static ReportDatePicker newInstance() {
        Bundle args = new Bundle();

        ReportDatePicker fragment = new ReportDatePicker();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // Caps the picker at the current moment, so future days cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, so the first month becomes 01. Locale.ENGLISH
        // keeps Western digits whatever the device locale.
        String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);

        listener.onDateSelected(this, date);
    }

    /**
     * Listener for callback from date dialog picker
     */
    public interface Listener {
        /**
         * On date selected
         */
        void onDateSelected(ReportDatePicker dialog, String date);
    }
}
