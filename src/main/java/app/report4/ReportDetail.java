/*
 * Model of a report's follow-up state, rating and notes, with STATE_ values for the state string;
 * only getImageUrls derives a value.
 */
package app.report4;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportDetail {
    public static final String STATE_OPEN = "open";
    public static final String STATE_EXPIRED = "expired";
    public static final String STATE_DONE = "done";

    private String state;
    private String expiredAt;
    private String ratedAt;
    private String ratingText;
    private String notes;
    private List<ReportMedia> media;
    private int rating;

    /**
     * Keeps the URLs of media whose type equals "image", in order: media [image A, video B, image
     * C] gives [A, C]. Null media gives an empty list, and an entry with a null type makes equals
     * throw.
     */
    public List<String> getImageUrls() {
        if (media == null) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>();
        for (ReportMedia data : media) {
            if (data.getType().equals("image")) {
                result.add(data.getMediaUrl());
            }
        }
        return result;
    }

    public String getNotes() {
        return notes;
    }

    public String getRatedAt() {
        return ratedAt;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingText() {
        return ratingText;
    }
}
