/*
 * Builds the query map for report list requests through chained setters, each storing a string
 * value under a fixed key and returning the same builder. toParams hands out the live map, so
 * later setter calls still change it.
 */
package app.report3;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportSource;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Stage;

import app.common3.ListFinder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportQuery {
  private Map<String,String> params = new HashMap<>();

  /**
   * Null values are skipped rather than removing the key, so a setter called with null keeps any
   * earlier value; withMyReport(false) after withMyReport(true) leaves "1".
   */
  private <T> ReportQuery put(String key, T value) {
    if (value != null) {
      params.put(key, String.valueOf(value));
    }

    return this;
  }

  private static String sourceName(ReportSource source) {
    return source.getId();
  }

  private static String stageName(Stage stage) {
    return stage.getType();
  }

  public Map<String,String> toParams() {
    return params;
  }

  public ReportQuery withFeedbackState(String state) {
    return put("feedback_state", state);
  }

  public ReportQuery withLimit(Integer limit) {
    return put("limit", limit);
  }

  public ReportQuery withMyReport(boolean myReport) {
    return put("my_report", myReport ? "1" : null);
  }

  public ReportQuery withNext(String next) {
    return put("next", next);
  }

  /**
   * Locale.ENGLISH keeps the decimal point a dot on every device; latitude -6.2, longitude
   * 106.816666 and radius 500 give "-6.2000,106.8167,500".
   */
  public ReportQuery withPoi(Location location, int radius) {
    return put("poi", String.format(Locale.ENGLISH, "%.4f,%.4f,%d",
        location.getLatitude(), location.getLongitude(), radius));
  }

  public ReportQuery withQuery(String query) {
    return put("q", query);
  }

  /**
   * One bound alone adds nothing, and both bounds give "start/end".
   */
  public ReportQuery withReportedAt(String start, String end) {
    if (start != null && end != null) {
      put("reported_at", start + "/" + end);
    }
    return this;
  }

  public ReportQuery withSort(String sort) {
    return put("sort", sort);
  }

  public ReportQuery withSources(List<ReportSource> sources) {
    return put("sources", ListFinder.join(sources, s -> sourceName(s), ","));
  }

  public ReportQuery withLatestStages(List<Stage> stages) {
    return put("latest_stages", ListFinder.join(stages, s -> stageName(s), ","));
  }

  public ReportQuery withStates(String state) {
    return put("states", state);
  }
}
