/*
 * Mutable serializable record of three strings and a Category value, with plain accessors that do
 * no validation and accept null.
 */
package id.go.evrazo.smartcity.jaki.calviza.common.model;

import java.io.Serializable;

public class FamilyInfo implements Serializable {
  private Category category;
  private String kk;
  private String name;
  private String nik;

  public Category getCategory() {
    return category;
  }

  public String getKk() {
    return kk;
  }

  public String getName() {
    return name;
  }

  public String getNik() {
    return nik;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public void setKk(String kk) {
    this.kk = kk;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNik(String nik) {
    this.nik = nik;
  }

  /**
   * Java serializes enum constants by name, so renaming SOCIAL or EDUCATION breaks reading data
   * serialized under the old name.
   */
  public enum Category {
    SOCIAL, EDUCATION
  }
}
