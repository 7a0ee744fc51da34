/*
 * Serializable set of report search criteria: a text query, chosen sources and stages, a location
 * with a radius, a date range, feedback state, bookmark and own-report switches, and a sort
 * option.
 */
package id.go.evrazo.smartcity.jaki.report.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;
import java.util.List;

public class ReportFilter implements Serializable {

    private String query;
    private List<ReportSource> channelList;
    private List<Stage> statusList;
    private Location location;
    /**
     * radius is a boxed Integer, so it can be left null, while the primitive bookmark and myReport
     * flags default to false.
     */
    private Integer radius;
    private String fromDate;
    private String toDate;
    private String feedbackState;
    private boolean bookmark;
    private boolean myReport;
    private SortOption sortOption;

    /**
     * Builder mirrors every field of ReportFilter; its constructor is private, so it can be
     * created only from code inside ReportFilter.
     */
    public static final class Builder {
        private String query;
        private List<ReportSource> channelList;
        private List<Stage> statusList;
        private Location location;
        private Integer radius;
        private String fromDate;
        private String toDate;
        private String feedbackState;
        private boolean bookmark;
        private boolean myReport;
        private SortOption sortOption;

        private Builder() {
        }

    }
}
