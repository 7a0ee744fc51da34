/*
 * Serializable step of a report's progress with a type, color, label, description, change time,
 * notes and media; only color, label and type have getters.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.io.Serializable;
import java.util.List;

public class Stage implements Serializable {
  public static final String STAGE_TYPE_TICKETING = "ticketing";
  /**
   * The value is disposition, so compare against this constant rather than against the text of its
   * name.
   */
  public static final String STAGE_TYPE_DISPATCH = "disposition";
  public static final String STAGE_TYPE_COORDINATION = "coordination";
  public static final String STAGE_TYPE_PROCESS = "process";
  public static final String STAGE_TYPE_FINISHED = "finished";
  public static final String STAGE_TYPE_WAITING = "waiting";

  private String changedAt;
  private String color;
  private String description;
  private String label;
  private List<ReportMedia> media;
  private String notes;
  private String type;

  public String getColor() {
    return color;
  }

  public String getLabel() {
    return label;
  }

  public String getType() {
    return type;
  }
}
