/*
 * Serializable code, id and name; only the name can be read.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.io.Serializable;

public class Kelurahan implements Serializable {

  private String code;
  private String id;
  private String name;

  public String getName() {
    return name;
  }
}
