/*
 * Immutable pair of a flag reason id and its free-text description. Both fields are set once in
 * the constructor and never change.
 */
package id.go.evrazo.smartcity.jaki.report.model;

public final class FlagReason {
  private final String reasonId;
  private final String description;

  public FlagReason(String reasonId, String description) {
    this.reasonId = reasonId;
    this.description = description;
  }

  public String getReasonId() {
    return reasonId;
  }

  public String getDescription() {
    return description;
  }
}
