/*
 * Serializable record of one Skpd bill: name, address, nop, due date and the pokok, denda,
 * kenaikan, bunga and total amounts, all held as strings exactly as set.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional.model;

import java.io.Serializable;

public class SkpdDetail implements Serializable {
  private String address;
  private String bunga;
  private String denda;
  /**
   * Free-form text; no date parsing or format check happens here.
   */
  private String dueDate;
  private String kenaikan;
  private String name;
  private String nop;
  private String pokok;
  /**
   * Stored as given; unlike SetmaValue.getTotal, nothing here derives it from the other amounts,
   * so it can disagree with them.
   */
  private String total;

  public String getAddress() {
    return address;
  }

  public String getBunga() {
    return bunga;
  }

  public String getDenda() {
    return denda;
  }

  public String getDueDate() {
    return dueDate;
  }

  public String getKenaikan() {
    return kenaikan;
  }

  public String getName() {
    return name;
  }

  public String getNop() {
    return nop;
  }

  public String getPokok() {
    return pokok;
  }

  public String getTotal() {
    return total;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setBunga(String bunga) {
    this.bunga = bunga;
  }

  public void setDenda(String denda) {
    this.denda = denda;
  }

  public void setDueDate(String dueDate) {
    this.dueDate = dueDate;
  }

  public void setKenaikan(String kenaikan) {
    this.kenaikan = kenaikan;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNop(String nop) {
    this.nop = nop;
  }

  public void setPokok(String pokok) {
    this.pokok = pokok;
  }

  public void setTotal(String total) {
    this.total = total;
  }
}
