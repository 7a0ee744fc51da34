/*
 * Serializable name and address pair for a Setma record, filled through setters; both fields stay
 * null until set.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional.model;

import java.io.Serializable;

public class SetmaDetail implements Serializable {
  private String address;
  private String name;

  public String getAddress() {
    return address;
  }

  public String getName() {
    return name;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setName(String name) {
    this.name = name;
  }
}
