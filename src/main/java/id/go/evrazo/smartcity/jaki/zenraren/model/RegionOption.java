package id.go.evrazo.smartcity.jaki.zenraren.model;

import java.io.Serializable;

/**
 * Only default Object equality applies, so two options with the same id are not equal.
 */
public class RegionOption implements Serializable {
  private String id;
  private String label;

  public RegionOption(String id, String label) {
    this.id = id;
    this.label = label;
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  /** The label, as the region spinners of the profile form show each option. */
  @Override
  public String toString() {
    return label;
  }
}
