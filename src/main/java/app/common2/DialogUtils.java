/*
 * Shows framework dialogs: a date picker opened on today that can't go past the current moment, a
 * full-width loading dialog that back or an outside tap can cancel, and a 24-hour time picker
 * opened on the current time. Each call builds a new dialog and keeps no state between calls.
 */
package app.common2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.core.util.Consumer;

import app.image.options.StyleIds;
import app.res.IdRes;
import app.res.LayoutRes;

import java.util.Calendar;
import java.util.Date;

public final class DialogUtils {

    /**
     * Calendar.getInstance() starts from now and set(year, month, day) leaves hour, minute and
     * second alone, so the Date has the picked day at the current clock time; month is zero-based,
     * 0 being January.
     */
    private static void onDateSet(Consumer<Date> consumer, DatePicker datePicker, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        consumer.accept(cal.getTime());
    }

    private static void onCancelClick(Dialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Ok only dismisses, the same as cancel; neither reports anything back.
     */
    private static void onOkClick(Dialog dialog, View ignored) {
        dialog.dismiss();
    }

    /**
     * Show date picker dialog
     */
    public static void showDatePicker(Context context, Consumer<Date> consumer) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        cal.set(year, month, day);

        DatePickerDialog dialog = new DatePickerDialog(context, (datePicker, year2, month2, day2) ->
                DialogUtils.onDateSet(consumer, datePicker, year2, month2, day2),
                year, month, day);
        // The dialog is its own button listener, so the platform handling stays: positive reports
        // the picked date to the lambda above, negative cancels; only the labels change.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,context.getString(StyleIds.cancelLabel),dialog);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,context.getString(StyleIds.okLabel),dialog);

        // Caps the picker at now, so days after today can't be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Show loading dialog
     */
    public static void showLoadingDialog(Context context) {
        Dialog dialogProgressBare = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialogProgressBare.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProgressBare.setCancelable(true);
        dialogProgressBare.setCanceledOnTouchOutside(true);
        dialogProgressBare.setContentView(LayoutRes.loadingDialog);

        // Copies the window's current attributes so only width and height differ; they are applied
        // after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogProgressBare.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogProgressBare.findViewById(IdRes.cancelButton)
                .setOnClickListener(v -> DialogUtils.onCancelClick(dialogProgressBare, v));

        dialogProgressBare.findViewById(IdRes.okButton)
                .setOnClickListener(v -> DialogUtils.onOkClick(dialogProgressBare, v));

        dialogProgressBare.show();
        dialogProgressBare.getWindow().setAttributes(lp);
    }

    /**
     * Show time picker dialog
     */
    public static void showTimePicker(Context context, TimePickerDialog.OnTimeSetListener listener) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(context, listener, hour, minute, true);       //Yes 24 hour time

        // As in showDatePicker, the dialog handles its own buttons; positive passes the hour and
        // minute to listener.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,context.getString(StyleIds.cancelLabel),dialog);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,context.getString(StyleIds.okLabel),dialog);

        dialog.show();
    }
}
