/*
 * Shows a short custom toast whose icon and card color follow the ToastType, and reformats
 * timestamps into Indonesian-locale text on a UTC+7 clock. Each formatter parses the input as GMT,
 * logs and returns the input unchanged when it doesn't parse, and otherwise formats the parsed
 * instant with month names from the in_ID locale.
 */
package app.common2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.image.options.DrawableIds;
import app.image.options.LayoutIds;
import app.image.options.ViewIds;
import app.res.ColorRes;
import app.res.DrawableRes;

import id.go.evrazo.smartcity.jaki.pantaubanjir.utils.ToastType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UiUtils {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(UiUtils.class);

    public static void showToast(Context context, String message, ToastType type){
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Anchored at the top center, 100 pixels down from the top edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 100);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(LayoutIds.custom_toast_coordinate_layout, null);

        // Each case sets the message, icon and card color; a type with no case leaves the inflated
        // layout as is, without the message, and a null type throws NullPointerException here.
        switch (type) {
            case SUCCESS: {
                TextView textView = view.findViewById(ViewIds.tv_message);
                textView.setText(message);

                ImageView imageView = view.findViewById(ViewIds.ic_icon);
                imageView.setImageResource(DrawableIds.custom_toast_success);

                CardView cardView = view.findViewById(ViewIds.background_card);
                cardView.setCardBackgroundColor(context.getResources().getColor(ColorRes.toastSuccess));
                break;
            }
            case ERROR: {
                TextView textView = view.findViewById(ViewIds.tv_message);
                textView.setText(message);

                ImageView imageView = view.findViewById(ViewIds.ic_icon);
                imageView.setImageResource(DrawableIds.custom_toast_error);

                CardView cardView = view.findViewById(ViewIds.background_card);
                cardView.setCardBackgroundColor(context.getResources().getColor(ColorRes.toastError));
                break;
            }
            case INFO: {
                TextView textView = view.findViewById(ViewIds.tv_message);
                textView.setText(message);

                ImageView imageView = view.findViewById(ViewIds.ic_icon);
                imageView.setImageResource(DrawableRes.ic_info_white_24);

                CardView cardView = view.findViewById(ViewIds.background_card);
                cardView.setCardBackgroundColor(context.getResources().getColor(ColorRes.toastInfo));
                break;
            }
        }

        toast.setView(view);
        toast.show();
    }

    public static String formatDateTime(String date) {
        Locale jakarta = new Locale("in", "ID");
        // The Z field reads an RFC 822 offset from the input, such as +0000, and that offset
        // decides the instant; for example 17:30:00+0000 is shown as 00.30 on the next day.
        SimpleDateFormat dateFormatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", jakarta);
        dateFormatInput.setTimeZone(TimeZone.getTimeZone("GMT"));

        // A ParseException returns the raw input, so callers get a displayable string either way.
        Date result = null;
        try {
            result = dateFormatInput.parse(date);
        } catch (ParseException e) {
            LOG.warn("Failed to parse date", e);
            return date;
        }

        SimpleDateFormat dateFormatOutput = new SimpleDateFormat("d MMMM yyyy, HH.mm", jakarta);
        dateFormatOutput.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));

        return dateFormatOutput.format(result);
    }

    public static String formatDate(String date) {
        Locale jakarta = new Locale("in", "ID");
        // No zone field: the text is read as GMT, and parse(String) ignores trailing text, so an
        // offset after the seconds is dropped rather than applied.
        SimpleDateFormat dateFormatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", jakarta);
        dateFormatInput.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date result = null;
        try {
            result = dateFormatInput.parse(date);
        } catch (ParseException e) {
            LOG.warn("Failed to parse date", e);
            return date;
        }

        SimpleDateFormat dateFormatOutput = new SimpleDateFormat("d MMMM yyyy", jakarta);
        // Shifting to GMT+07:00 can move the day: 20:00:00 read as GMT is 03:00 on the following
        // day, so the shown date is one day after the input's.
        dateFormatOutput.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));

        return dateFormatOutput.format(result);
    }

    public static String formatTime(String date) {
        Locale jakarta = new Locale("in", "ID");
        SimpleDateFormat dateFormatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", jakarta);
        dateFormatInput.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date result = null;
        try {
            result = dateFormatInput.parse(date);
        } catch (ParseException e) {
            LOG.warn("Failed to parse date", e);
            return date;
        }

        // Uses a colon, unlike the dot in formatDateTime; for example 09:15:00 read as GMT gives
        // 16:15.
        SimpleDateFormat dateFormatOutput = new SimpleDateFormat("HH:mm", jakarta);
        dateFormatOutput.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));

        return dateFormatOutput.format(result);
    }

}
