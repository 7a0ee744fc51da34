/*
 * Gson model for a date value sent as three strings. Only the date text is exposed, and it is
 * never parsed.
 */
package tax.model;

import com.google.gson.annotations.SerializedName;

public class DateInfo {

    @SerializedName("date")
    private String date;

    @SerializedName("timezone")
    private String timeZone;

    /**
     * Read as a String even if the JSON carries a number, because Gson turns a JSON number into a
     * String field.
     */
    @SerializedName("timezone_type")
    private String timezoneType;

    public String getDate() {
        return date;
    }
}
