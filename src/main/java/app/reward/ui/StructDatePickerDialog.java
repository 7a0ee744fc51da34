/*
 * Date-picker dialog that opens on today, can be limited to a range, and reports the chosen day as
 * a Date at local midnight under the caller's request key. The result goes through the parent
 * fragment manager's result API. Bounds and key travel in arguments and are read in onCreate,
 * which runs before onCreateDialog builds the picker.
 */
package app.reward.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class StructDatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final Logger log = LoggerFactory.getLogger(StructDatePickerDialog.class);
    private String requestKey;
    private Long minDate, maxDate;

    /**
     * Null bounds are allowed and leave that side of the picker open. The key must match a result
     * listener registered on the manager this dialog is shown from.
     */
    public static StructDatePickerDialog newInstance(String key, Long minDate, Long maxDate) {
        Bundle args = new Bundle();
        args.putSerializable("start", minDate);
        args.putSerializable("end", maxDate);
        args.putString("requestKey", key);

        StructDatePickerDialog dialog = new StructDatePickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dp = new DatePickerDialog(getActivity(), this, year, month, day);

        DatePicker picker = dp.getDatePicker();
        if (minDate != null) {
            picker.setMinDate(minDate);
        }

        if (maxDate != null) {
            picker.setMaxDate(maxDate);
        }

        return dp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestKey = requireArguments().getString("requestKey");

        Bundle bundle = requireArguments();
        minDate = (Long) bundle.getSerializable("start");
        maxDate = (Long) bundle.getSerializable("end");
    }

    /**
     * The month arrives 0-based and goes straight into Calendar, which uses the same base. Time
     * fields are zeroed, so a pick made at 15:42 yields that day at 00:00:00.000. The result is
     * posted before dismiss.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        Date date = c.getTime();

        Bundle res = new Bundle();
        res.putSerializable("date", date);

        getParentFragmentManager().setFragmentResult(requestKey, res);
        dismiss();
    }
}
