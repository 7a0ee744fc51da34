package id.go.evrazo.smartcity.jaki.pajak.regional.model;

import java.io.Serializable;

/**
 * A regional tax type: the value sent to the server as jenispajak and the label shown to the user.
 * The lists read the value as its code.
 */
public class TaxType implements Serializable {
  private String value;
  private String label;

  public TaxType(String value, String label) {
    this.value = value;
    this.label = label;
  }

  public TaxType() {}

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getCode() {
    return value;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * The drop-down puts this text into its field when an item is picked.
   */
  @Override
  public String toString() {
    return String.valueOf(label);
  }
}
