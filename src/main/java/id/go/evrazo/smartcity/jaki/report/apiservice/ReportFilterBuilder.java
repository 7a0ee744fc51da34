/*
 * Collects report-list filters into a string map that ReportService.getReportList sends as query
 * parameters. Each with-method stores one key and returns this for chaining. A null value is
 * skipped and leaves any earlier value for that key, while a later non-null value replaces it.
 * build returns the builder's own map, not a copy, so calls made after build still change the
 * returned map.
 */
package id.go.evrazo.smartcity.jaki.report.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.utils.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportFilterBuilder {
    public static final String FILTER_QUERY = "q";
    public static final String FILTER_STATES = "states";
    public static final String FILTER_POI = "poi";
    public static final String FILTER_SORT = "sort";
    public static final String FILTER_MY_REPORT = "my_report";
    public static final String FILTER_LATEST_STAGE = "latest_stages";
    public static final String FILTER_SOURCES = "sources";
    public static final String FILTER_REPORTED_AT = "reported_at";
    public static final String FILTER_NEXT = "next";
    public static final String FILTER_LIMIT = "limit";
    public static final String FILTER_FEEDBACK_STATE = "feedback_state";

    public static final String STATE_BOOKMARKED = "bookmarked";

    /**
     * Keys are the FILTER_ constants above and values are already converted to strings.
     */
    private Map<String, String> map = new HashMap<>();

    public ReportFilterBuilder withLimit(Integer limit) {
        return add(FILTER_LIMIT, limit);
    }

    public ReportFilterBuilder withNext(String next) {
        return add(FILTER_NEXT, next);
    }

    public ReportFilterBuilder withReportedAt(String reportedAt) {
        return add(FILTER_REPORTED_AT, reportedAt);
    }

    public ReportFilterBuilder withReportedAt(String startDate, String endDate) {
        // Both bounds are needed. If either is null the filter is left unchanged, otherwise it
        // becomes "start/end".
        if (startDate == null || endDate == null) {
            return this;
        }
        return add(FILTER_REPORTED_AT, startDate + "/" + endDate);
    }

    public ReportFilterBuilder withSources(String sources) {
        return add(FILTER_SOURCES, sources);
    }

    /**
     * Joins the source ids with commas into one value. withStages does the same with stage types,
     * under the same key as withLatestStage.
     */
    public ReportFilterBuilder withSources(List<ReportSource> reportSources) {
        return add(FILTER_SOURCES, ListUtils.join(reportSources, source -> source.getId(), ","));
    }

    public ReportFilterBuilder withLatestStage(String latestStage) {
        return add(FILTER_LATEST_STAGE, latestStage);
    }

    public ReportFilterBuilder withStages(List<Stage> stages) {
        return add(FILTER_LATEST_STAGE, ListUtils.join(stages, stage -> stage.getType(), ","));
    }

    public ReportFilterBuilder withStates(String states) {
        return add(FILTER_STATES, states);
    }

    public ReportFilterBuilder withFeedbackState(String feedbackState) {
        return add(FILTER_FEEDBACK_STATE, feedbackState);
    }

    public ReportFilterBuilder withMyReport(boolean myReport) {
        // False stores null, which add skips, so the key is left absent rather than sent as "0".
        return add(FILTER_MY_REPORT, myReport ? "1" : null);
    }

    public ReportFilterBuilder withSort(String sort) {
        return add(FILTER_SORT, sort);
    }

    public ReportFilterBuilder withPoi(String poi) {
        return add(FILTER_POI, poi);
    }
    public ReportFilterBuilder withPoi(Location location, int radius) {
        // Locale.ENGLISH keeps the decimal point as "." on every device. For example, latitude
        // 1.23456, longitude 2.5 and radius 100 give "1.2346,2.5000,100".
        return add(FILTER_POI, String.format(Locale.ENGLISH, "%.4f,%.4f,%d",
                location.getLatitude(), location.getLongitude(), radius));
    }

    public ReportFilterBuilder withQuery(String query) {
        return add(FILTER_QUERY, query);
    }

    /**
     * Values go through String.valueOf, so limit 20 is stored as "20".
     */
    private <T> ReportFilterBuilder add(String key, T value) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Returns the live field, so callers share the map with this builder.
     */
    public Map<String, String> build() {
    return map;
  }
}
