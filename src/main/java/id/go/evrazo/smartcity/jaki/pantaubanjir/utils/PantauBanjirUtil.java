package id.go.evrazo.smartcity.jaki.pantaubanjir.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import id.go.evrazo.smartcity.jaki.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 *
 * <p><b>Purpose:</b>
 * kumpulan fungsi fungsi yang dipakai di beberapa view di Mobile APP
 * </p>
 *
 */
public class PantauBanjirUtil {

  /**
   * Mengubah format tanggal dari UTC ke GMT +7
   * @param dateStr parameter format tanggal UTC
   * @return format tanggal bentuk String
   */
  public static String utcToDateFormat(String dateStr){
    Date myDate = null;
    // The Z pattern expects a numeric offset such as +0000. Example: "2020-01-01T10:00:00+0000"
    // gives "1 Januari 2020, 17.00".
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("in", "ID"));
    // The parse zone is GMT, but an offset in the input string takes precedence over it.
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

    try{
      myDate =  dateFormat.parse(dateStr);
    } catch (ParseException e){
      e.printStackTrace();
      return dateStr;
    }

    SimpleDateFormat timeFormat = new SimpleDateFormat("d MMMM yyyy, HH.mm", new Locale("in", "ID"));
    // Output is shifted to GMT+07:00, so 10:00 at +0000 is shown as 17.00.
    timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
    return timeFormat.format(myDate);
  }

  /**
   * Format tanggal (yyyy-MM-dd) -> show
   * @param dateText parameter tanggal dalam format yyyy-MM-dd
   * @return tanggal bentuk String
   */
  public static String formatDateToShow(String dateText){
    SimpleDateFormat sdfUTC = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
    Date date = null;

    try{
      date = sdfUTC.parse(dateText);
    } catch (ParseException e){
      e.printStackTrace();
      return dateText;
    }

    SimpleDateFormat sdfShow = new SimpleDateFormat("E, d MMMM yyyy", new Locale("in", "ID"));
    return sdfShow.format(date);
  }

  /**
   * Format tanggal (show) -> yyyy-MM-dd
   * @param dateText tanggal dalam format Show
   * @return tanggal dalam bentuk string
   */
  public static String formatDateToPost(String dateText){
    // This pattern and locale must stay identical to formatDateToShow, so its output parses back
    // to the same yyyy-MM-dd.
    SimpleDateFormat sdfShow = new SimpleDateFormat("E, d MMMM yyyy", new Locale("in", "ID"));
    Date date = null;

    try{
      date = sdfShow.parse(dateText);
    } catch (ParseException e){
      e.printStackTrace();
    }

    SimpleDateFormat sdfUTC = new SimpleDateFormat("yyyy-MM-dd", new Locale("in", "ID"));
    return sdfUTC.format(date);
  }

  /**
   * Format waktu (HH.mm) -> jam saja (H)
   * @param timeText waktu dalam bentuk String
   * @return jam dalam bentuk String
   */
  public static String formatTimeToPost(String timeText){
    // Uses a dot separator and the default locale. For example, "07.30" gives "7": minutes are
    // dropped and the hour has no leading zero.
    SimpleDateFormat sdfShow = new SimpleDateFormat("HH.mm");
    Date date = null;

    try{
      date = sdfShow.parse(timeText);
    } catch (ParseException e){
      e.printStackTrace();
    }

    SimpleDateFormat sdfUTC = new SimpleDateFormat("H");
    return sdfUTC.format(date);
  }

  public static void showCustomToast(Context context, String message, String type){
    /* Toast */
    Toast toast = new Toast(context);
    toast.setDuration(toast.LENGTH_SHORT);
    // The toast is centred horizontally near the top, offset 100 pixels down.
    toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 100);

    // Initializing Custom Toast Layout
    LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // No root is passed because the toast takes ownership of the view.
    View view = inflater.inflate(R.layout.toast_custom, null);

    // Jika sukses
    if (type.equals("success")) {
      TextView txt = view.findViewById(R.id.message);
      txt.setText(message);

      ImageView logo = view.findViewById(R.id.icon);
      logo.setImageResource(R.drawable.ic_done);

      CardView parent = view.findViewById(R.id.parent_view);
      parent.setCardBackgroundColor(context.getResources().getColor(R.color.colorGreenPB));
    } else if (type.equals("error")) {
      TextView txt = view.findViewById(R.id.message);
      txt.setText(message);

      ImageView logo = view.findViewById(R.id.icon);
      logo.setImageResource(R.drawable.ic_close);

      CardView parent = view.findViewById(R.id.parent_view);
      parent.setCardBackgroundColor(context.getResources().getColor(R.color.colorRedPB));
    } else if (type.equals("info")){
      TextView txt = view.findViewById(R.id.message);
      txt.setText(message);

      ImageView logo = view.findViewById(R.id.icon);
      logo.setImageResource(R.drawable.ic_info_outline);

      CardView parent = view.findViewById(R.id.parent_view);
      parent.setCardBackgroundColor(context.getResources().getColor(R.color.colorBluePB));

    }

    // Show the toast with the custom layout
    toast.setView(view);
    toast.show();
  }
}
