/*
 * Mutable serializable record whose values are all strings; no setter parses or validates, so any
 * text or null is stored exactly as given.
 */
package id.go.evrazo.smartcity.jaki.calviza.kaj.model;

import java.io.Serializable;

/**
 * Holds an avatar string on top of the besaran, name, nik and periode values that KajItem also
 * carries.
 */
public class Kaj implements Serializable {
  private String avatar;
  private String besaran;
  private String name;
  private String nik;
  private String periode;

  public String getAvatar() {
    return avatar;
  }

  public String getBesaran() {
    return besaran;
  }

  public String getName() {
    return name;
  }

  public String getNik() {
    return nik;
  }

  public String getPeriode() {
    return periode;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setBesaran(String besaran) {
    this.besaran = besaran;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNik(String nik) {
    this.nik = nik;
  }

  public void setPeriode(String periode) {
    this.periode = periode;
  }
}
