/*
 * Serializable value pairing an id with a display label; toString returns only the label, and the
 * text "null" when label is null.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional.model;

import java.io.Serializable;

public class Period implements Serializable {
  private String id;
  private String label;

  public Period(String id, String label) {
    this.id = id;
    this.label = label;
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public String toString() {
    return String.valueOf(label);
  }

  public Period() {}
}
