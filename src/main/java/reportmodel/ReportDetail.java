/*
 * Holds a report's notes, rating fields, expiry, state and media list, with no accessors. The
 * three constants give the state strings open, done and expired.
 */
package reportmodel;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportMedia;

import java.util.List;

public class ReportDetail {

    public static final String STATE_OPEN = "open";
    public static final String STATE_DONE = "done";
    public static final String STATE_EXPIRED = "expired";

    private String notes;
    private String ratedAt;
    private String ratingText;
    private int rating;
    private String expiredAt;

    private String state;

    private List<ReportMedia> media;
}
