/*
 * Mutable serializable record made only of string fields; setters store any value, null included,
 * and no field is computed from another.
 */
package id.go.evrazo.smartcity.jaki.calviza.kjp.model;

import java.io.Serializable;

public class Kjp implements Serializable {
  /**
   * Kept as text, so any numeric use requires the caller to parse it first.
   */
  private String amount;
  private String avatarUrl;
  private String name;
  private String nik;
  private String period;
  private String span;
  private String stage;
  private String stageLabel;
  /**
   * Set independently of amount and span; no arithmetic in this class ties them together.
   */
  private String total;
  /**
   * A String, so sorting or comparing by year numerically needs parsing by the caller.
   */
  private String year;

  public String getAmount() {
    return amount;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getName() {
    return name;
  }

  public String getNik() {
    return nik;
  }

  public String getPeriod() {
    return period;
  }

  public String getSpan() {
    return span;
  }

  public String getStage() {
    return stage;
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

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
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

  public void setSpan(String span) {
    this.span = span;
  }

  public void setStage(String stage) {
    this.stage = stage;
  }

  public void setTotal(String total) {
    this.total = total;
  }

  public void setYear(String year) {
    this.year = year;
  }
}
