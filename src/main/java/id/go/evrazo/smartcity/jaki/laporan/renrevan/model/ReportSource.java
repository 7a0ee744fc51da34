/*
 * Serializable channel with an icon URL, id and name; only the id is readable.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.io.Serializable;

public class ReportSource implements Serializable {

  private String iconUrl;
  private String id;
  private String name;

  public String getId() {
    return id;
  }
}
