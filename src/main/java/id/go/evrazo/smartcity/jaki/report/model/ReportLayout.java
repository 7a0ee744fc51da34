/*
 * Layout modes that next() cycles through in declaration order.
 */
package id.go.evrazo.smartcity.jaki.report.model;

public enum ReportLayout {
  GRID,
  LIST;

  private static final ReportLayout[] values = values();

  public ReportLayout next() {
    // Wraps with the modulo, so GRID gives LIST and LIST gives GRID.
    return values[(this.ordinal() + 1) % values.length];
  }
}
