/*
 * Immutable snapshot of what the filtered report list should show or do next, tagged by State.
 * Each static factory fills only the payload its state needs and leaves the rest null. DATA and
 * REFRESH get a ReportPage, REQUEST_SORT a SortOption, REQUEST_META a ReportServiceListMeta and
 * APPLY_FILTER a ReportFilter. A consumer should therefore branch on getType before reading any
 * payload getter.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.rest.ReportServiceListMeta;

import java.util.List;

public class LaporanWargaFilterViewState {
  public enum State {
    LOADING,
    DATA,
    REFRESH,
    MESSAGE,
    CRITICAL,
    REQUEST_SORT,
    REQUEST_META,
    APPLY_FILTER
  }

  private final boolean progress;
  private final State state;
  private final String message;
  private final ReportPage data;
  private final SortOption sort;
  private final ReportServiceListMeta meta;
  private final ReportFilter reportFilter;

  /**
   * Short form for states that carry at most a message; all four payload fields are null.
   */
  public LaporanWargaFilterViewState(State state, boolean progress, String message) {
    this(state, progress, message, null, null, null, null);
  }

  public static LaporanWargaFilterViewState forApplyFilter(ReportFilter requestMeta) {
    return new LaporanWargaFilterViewState(State.APPLY_FILTER, false, null,
            null, null, null, requestMeta);
  }

  public static LaporanWargaFilterViewState forCritical(String message) {
    return new LaporanWargaFilterViewState(State.CRITICAL, false, message);
  }

  public static LaporanWargaFilterViewState forData(int total, List<Report> list, boolean hasNext) {
    return new LaporanWargaFilterViewState(State.DATA, false, null,
            null, new ReportPage(total, list, hasNext),
            null, null);
  }

  public static LaporanWargaFilterViewState forLoading() {
    return new LaporanWargaFilterViewState(State.LOADING, true, null);
  }

  public static LaporanWargaFilterViewState forMessage(String message) {
    return new LaporanWargaFilterViewState(State.MESSAGE, false, message);
  }

  public static LaporanWargaFilterViewState forRequestMeta(ReportServiceListMeta meta) {

    return new LaporanWargaFilterViewState(State.REQUEST_META, false, null,
            null, null,
            meta, null);
  }

  /**
   * Builds the same ReportPage as forData; the two differ only in the state and in progress, which
   * is false for DATA and true for REFRESH.
   */
  public static LaporanWargaFilterViewState forRefresh(int total, List<Report> list, boolean hasNext) {
    return new LaporanWargaFilterViewState(State.REFRESH, true, null,
            null, new ReportPage(total, list, hasNext),
            null, null);
  }

  public static LaporanWargaFilterViewState forRequestSort(SortOption sort) {
    return new LaporanWargaFilterViewState(State.REQUEST_SORT, false, null,
            sort, null,
            null, null);
  }

  /**
   * Argument order is state, progress, message, sort, data, meta, reportFilter; sort comes before
   * the page, unlike the getter order, so positional null arguments in new calls need care.
   */
  public LaporanWargaFilterViewState(State state, boolean progress, String message,
                                     SortOption sort, ReportPage data,
                                     ReportServiceListMeta meta, ReportFilter reportFilter) {
    this.state = state;
    this.progress = progress;
    this.message = message;
    this.sort = sort;
    this.data = data;
    this.meta = meta;
    this.reportFilter = reportFilter;
  }

  public ReportPage getReportPage() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public ReportServiceListMeta getMeta() {
    return meta;
  }

  public ReportFilter getFilter() {
    return reportFilter;
  }

  public SortOption getSortOption() {
    return sort;
  }

  public State getType() {
    return state;
  }

  public boolean isProgress() {
    return progress;
  }

  /**
   * One page of results: the total count, the list exactly as passed in (stored, not copied) and
   * whether more pages follow; forData(42, list, true) gives total 42 and hasNext true.
   */
  public static class ReportPage {
    public final int total;
    public final List<Report> list;
    public final boolean hasNext;

    public ReportPage(int total, List<Report> list, boolean hasNext) {
      this.total = total;
      this.list = list;
      this.hasNext = hasNext;
    }
  }
}
