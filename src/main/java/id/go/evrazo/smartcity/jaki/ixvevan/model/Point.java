/*
 * Serializable map point that joins an id, name and address with a Location, a CategoryItem and a
 * distance figure, each set on its own through a setter.
 */
package id.go.evrazo.smartcity.jaki.ixvevan.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

public class Point implements Serializable {

  private String address;
  private CategoryItem category;
  /**
   * A primitive double, so a Point whose setDistance was never called reports 0.0, the same as one
   * at zero distance.
   */
  private double distance;
  private String id;
  private Location location;
  private String name;

  public String getAddress() {
    return address;
  }

  public double getDistance() {
    return distance;
  }

  public String getId() {
    return id;
  }

  public Location getLocation() {
    return location;
  }

  public String getName() {
    return name;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCategory(CategoryItem category) {
    this.category = category;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public void setName(String name) {
    this.name = name;
  }
}
