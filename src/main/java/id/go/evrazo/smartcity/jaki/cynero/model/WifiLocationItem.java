/*
 * A data holder for one wifi spot: its identity, name, access-point count, notes, position,
 * provider and distance. It is filled through setters and read through getters. Being Serializable
 * lets it travel in bundles and Intent extras, which by Java's rules also needs its Location and
 * WifiProvider fields to be serializable.
 */
package id.go.evrazo.smartcity.jaki.cynero.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

public class WifiLocationItem implements Serializable {
   private String id;
   private String name;

   /**
    * The creation time is kept as the raw string it was given, without being parsed.
    */
   private String createdAt;

   private int accessPointCount;

   private String notes;
   private Location location;
   private WifiProvider provider;
   /**
    * The distance is a plain int with no unit enforced here, and it stays 0 until setDistance is
    * called.
    */
   private int distance;

   public int getAccessPointCount() {
      return accessPointCount;
   }

   public int getDistance() {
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

   public String getNotes() {
      return notes;
   }

   public WifiProvider getProvider() {
      return provider;
   }

   public void setAccessPointCount(int accessPointCount) {
      this.accessPointCount = accessPointCount;
   }

   public void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public void setDistance(int distance) {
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

   public void setNotes(String notes) {
      this.notes = notes;
   }

   public void setProvider(WifiProvider provider) {
      this.provider = provider;
   }
}
