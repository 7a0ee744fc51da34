/*
 * Two display layouts for reports, GRID and LIST.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

public enum ReportLayout {
  GRID,
  LIST;

  private static final ReportLayout[] values = values();
}
