/*
 * Mutable serializable holder that pairs two strings with a nested FamilyInfo; setters store any
 * value, null included, and getters return it unchanged.
 */
package id.go.evrazo.smartcity.jaki.calviza.common.model;

import java.io.Serializable;

public class CalvizaItem implements Serializable {
  /**
   * Serialized together with this object, so FamilyInfo must stay Serializable for instances to
   * serialize.
   */
  private FamilyInfo familyInfo;
  private String id;
  private String label;

  public FamilyInfo getFamilyInfo() {
    return familyInfo;
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  public void setFamilyInfo(FamilyInfo familyInfo) {
    this.familyInfo = familyInfo;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
