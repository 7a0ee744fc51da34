/*
 * Immutable state for the report list: a State tag, a progress flag, an optional message and an
 * optional ReportPage. The factories pair LOADING and REFRESH with progress true, and DATA and
 * MESSAGE with false. Only DATA and REFRESH carry a page, so getReportPage returns null otherwise.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.util.List;

public class LaporanWargaViewState {
  public enum State {
    LOADING,
    DATA,
    REFRESH,
    MESSAGE,
    CRITICAL
  }
  private List<Report> listLaporanWarga;
  private final boolean progress;
  private final State state;
  private final String message;
  private final ReportPage data;

  /**
   * Three-argument form for states with no page; the page is null.
   */
  public LaporanWargaViewState(State state, boolean progress, String message) {
    this(state, progress, message, null);
  }

  public static LaporanWargaViewState forData(int total, List<Report> list, boolean hasNext) {
    return new LaporanWargaViewState(State.DATA, false, null,
            new ReportPage(total, list, hasNext));
  }

  public static LaporanWargaViewState forLoading() {
    return new LaporanWargaViewState(State.LOADING, true, null);
  }

  public static LaporanWargaViewState forMessage(String message) {
    return new LaporanWargaViewState(State.MESSAGE, false, message);
  }

  public static LaporanWargaViewState forRefresh(int total, List<Report> list, boolean hasNext) {
    return new LaporanWargaViewState(State.REFRESH, true, null,
            new ReportPage(total, list, hasNext));
  }

  public LaporanWargaViewState(State state, boolean progress, String message, ReportPage data) {
    this.state = state;
    this.progress = progress;
    this.message = message;
    this.data = data;
  }

  public ReportPage getReportPage() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public State getType() {
    return state;
  }

  public boolean isProgress() {
    return progress;
  }

  /**
   * Keeps the list reference it is given, not a copy, so changes made to that list after forData
   * show through the page.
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
