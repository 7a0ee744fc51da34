/*
 * Carries a date text alongside two time-zone fields, and only the date has a getter.
 */
package app.pbb2;

public class DateInfo {

    private String date;
    private String timeZone;
    private String timezoneType;

    public String getDate() {
        return date;
    }
}
