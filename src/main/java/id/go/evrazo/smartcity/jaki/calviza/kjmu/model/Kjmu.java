/*
 * Mutable serializable record of six strings with plain accessors that perform no validation and
 * accept null.
 */
package id.go.evrazo.smartcity.jaki.calviza.kjmu.model;

import java.io.Serializable;

public class Kjmu implements Serializable {
  private String avatarUrl;
  private String name;
  private String nik;
  private String period;
  /**
   * Plain text, with no check against any fixed set of stage values.
   */
  private String stage;
  /**
   * Kept as a String, so comparing years numerically needs parsing by the caller.
   */
  private String year;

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

  public String getStage() {
    return stage;
  }

  public String getYear() {
    return year;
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

  public void setStage(String stage) {
    this.stage = stage;
  }

  public void setYear(String year) {
    this.year = year;
  }
}
