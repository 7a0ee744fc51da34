/*
 * Serializable set of report search criteria: layout, bookmark and my-report flags, a sort option,
 * a text query, a radius around a location, channel and status lists, a date range and a feedback
 * state. The no-argument constructor leaves objects null and flags false. The copy constructor
 * lets a caller start a changed filter from an existing one.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;
import java.util.List;

public class ReportFilter implements Serializable {
  private ReportLayout layout;
  private boolean bookmark;
  private SortOption sortOption;
  private String query;
  /**
   * Boxed, so it may be null; unboxing it to int without a check throws.
   */
  private Integer radius;
  private Location location;
  private List<ReportSource> channelList;
  private List<Stage> statusList;
  private String fromDate;
  private String toDate;
  private String feedbackState;
  private boolean myReport;

  public ReportFilter() {
  }

  public List<ReportSource> getChannelList() {
    return channelList;
  }

  public String getFeedbackState() {
    return feedbackState;
  }

  public String getFromDate() {
    return fromDate;
  }

  public Location getLocation() {
    return location;
  }

  public String getQuery() {
    return query;
  }

  public Integer getRadius() {
    return radius;
  }

  public SortOption getSortOption() {
    return sortOption;
  }

  public List<Stage> getStatusList() {
    return statusList;
  }

  public String getToDate() {
    return toDate;
  }

  public boolean isMyReport() {
    return myReport;
  }

  public void setFromDate(String fromDate) {
    this.fromDate = fromDate;
  }

  public void setLayout(ReportLayout layout) {
    this.layout = layout;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public void setRadius(Integer radius) {
    this.radius = radius;
  }

  public void setSortOption(SortOption sortOption) {
    this.sortOption = sortOption;
  }

  public void setStatusList(List<Stage> statusList) {
    this.statusList = statusList;
  }

  public void setToDate(String toDate) {
    this.toDate = toDate;
  }

  public boolean isBookmark() {
    return bookmark;
  }

  /**
   * Shallow copy: the channel and status lists, the Location and the SortOption are shared with
   * the source, so editing a list in place changes both filters, while calling a setter on the
   * copy does not.
   */
  public ReportFilter(ReportFilter that) {
    this.layout = that.layout;
    this.bookmark = that.bookmark;
    this.sortOption = that.sortOption;
    this.query = that.query;
    this.radius = that.radius;
    this.location = that.location;
    this.channelList = that.channelList;
    this.statusList = that.statusList;
    this.fromDate = that.fromDate;
    this.toDate = that.toDate;
    this.feedbackState = that.feedbackState;
    this.myReport = that.myReport;
  }
}
