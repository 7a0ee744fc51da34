package id.go.evrazo.smartcity.jaki.calviza.kjp.model;

import java.io.Serializable;

/**
 * Serializable record of eight strings, filled through setters that store each argument unchanged
 * and without validation.
 */
public class KjpItem implements Serializable {
  private String amount;
  private String name;
  private String nik;
  private String period;
  private String stage;
  /**
   * stageLabel is set apart from stage, so nothing here keeps the two consistent.
   */
  private String stageLabel;
  /**
   * Held separately from amount; the class computes nothing from either value.
   */
  private String total;
  /**
   * A String, so ordering by year numerically needs parsing by whoever reads it.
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

  public String getTotal() {
    return total;
  }

  public String getYear() {
    return year;
  }

  public void setAmount(String amount) {
    this.amount = amount;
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

  public void setTotal(String total) {
    this.total = total;
  }

  public void setYear(String year) {
    this.year = year;
  }
}
