/*
 * Shared helpers for the price screens: a toast styled by result type, whole-number formatting
 * with thousands grouping, and conversion of a UTC timestamp into a date shown in UTC+7. The
 * string constants hold trend values and keys prefixed with the app package name.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import id.go.evrazo.smartcity.jaki.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PriceInfoUtil {
    public static final String ENUM_FALL = "fall";
    public static final String ENUM_STAGNAN = "stable";
    public static final String ENUM_RISE = "rise";

    public static final int SUCCESS_RESULT = 0;

    public static final int FAILURE_RESULT = 1;

    public static final String PACKAGE_NAME =
            "id.go.evrazo.smartcity.jaki";

    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

    public static final String RESULT_DATA_KEY = PACKAGE_NAME +
            ".RESULT_DATA_KEY";

    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME +
            ".LOCATION_DATA_EXTRA";

    /**
     * Inflates toast_custom and sets the message, icon and card colour for toastType "success",
     * "error" or "info". Any other type shows the layout without setting the message. The toast
     * sits at the bottom centre, lifted 100 pixels.
     */
    public static void showCustomToast(Context context, String message, String toastType) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_custom, null);
        switch (toastType) {
            case "success":
                ((TextView) layout.findViewById(R.id.message)).setText(message);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);

                CardView parentView = layout.findViewById(R.id.parent_view);
                parentView.setCardBackgroundColor(context.getResources().getColor(R.color.colorGreenPB));
                break;
            case "error":
                ((TextView) layout.findViewById(R.id.message)).setText(message);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_info_outline);

                parentView = layout.findViewById(R.id.parent_view);
                parentView.setCardBackgroundColor(context.getResources().getColor(R.color.colorRedPB));
                break;
            case "info":
                ((TextView) layout.findViewById(R.id.message)).setText(message);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_info_outline);

                parentView = layout.findViewById(R.id.parent_view);
                parentView.setCardBackgroundColor(context.getResources().getColor(R.color.colorBluePB));
                break;
        }
        toast.setView(layout);
        toast.show();
    }

    public static String getCurrencyFormat(int number) {
        // "#,###" groups thousands and shows no decimals, using the default locale's separator. So
        // 1500000 becomes "1,500,000" under an English locale or "1.500.000" under an Indonesian
        // one.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(Double.valueOf(number));
    }

    public static String getCurrencyFormatDouble(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        // Fractions are rounded half-even to a whole number: 1234.5 gives "1,234" and 1235.5 gives
        // "1,236".
        return decimalFormat.format(number);
    }

    /**
     * Expects a UTC timestamp with milliseconds and a literal Z, and returns it as day, full
     * Indonesian month name and year. The zone shift can change the day: 18:00Z is 01:00 on the
     * next day in UTC+7. Input that cannot be parsed is returned unchanged.
     */
    public static String utcToDate(String utcDate) {
        Date date = null;
        Locale locale = new Locale("in", "ID");
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
        // The quoted 'Z' is matched as plain text, not read as a zone, so the zone must be forced
        // to GMT here.
        input.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            date = input.parse(utcDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return utcDate;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", locale);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));

        return formatter.format(date);
    }
}
