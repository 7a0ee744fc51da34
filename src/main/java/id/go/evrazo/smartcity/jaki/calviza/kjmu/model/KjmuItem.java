/*
 * Serializable record of six strings; each setter stores its argument unchanged, with no
 * validation.
 */
package id.go.evrazo.smartcity.jaki.calviza.kjmu.model;

import java.io.Serializable;

public class KjmuItem implements Serializable {
  private String name;
  private String nik;
  private String period;
  /**
   * stage and stageLabel are set independently, so nothing here keeps the label in step with the
   * stage value.
   */
  private String stage;
  private String stageLabel;
  /**
   * Text only; nothing here parses it or checks its range.
   */
  private String year;

  public String getPeriod() {
    return period;
  }

  public String getStage() {
    return stage;
  }

  public String getStageLabel() {
    return stageLabel;
  }

  public String getYear() {
    return year;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNik(String nik) {
    this.nik = nik;
  }

  public void setPeriod(String period) {
    this.period = period;
  }

  public void setStage(String stage) {
    this.stage = stage;
  }

  public void setStageLabel(String stageLabel) {
    this.stageLabel = stageLabel;
  }

  public void setYear(String year) {
    this.year = year;
  }
}
