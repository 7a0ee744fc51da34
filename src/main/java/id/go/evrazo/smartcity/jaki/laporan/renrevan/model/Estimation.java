/*
 * Serializable holder for a reason, an until text and an untilDays count.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.io.Serializable;

public class Estimation implements Serializable {
  private String reason;

  private String until;
  private int untilDays;
}
