/*
 * Mutable form state for a profile update: text fields, four RegionOption levels and an avatar
 * Uri, each with a plain getter and setter. It is Serializable, but Uri is not, so avatarUri is
 * transient and the custom writeObject and readObject carry it as its string form. All other
 * fields use default serialization, which needs RegionOption to stay Serializable.
 */
package id.go.evrazo.smartcity.jaki.zenraren.model;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ZenraRenUpdateProfile implements Serializable {
  /**
   * Left out of default serialization. writeObject and readObject restore it; without them the
   * avatar would come back null after deserialization.
   */
  private transient Uri avatarUri;
  private String address;
  private RegionOption provinsi;
  private RegionOption kabupaten;
  private RegionOption kecamatan;
  private RegionOption kelurahan;
  private String rt;
  private String rw;
  private String phoneNumber;

  public String getAddress() {
    return address;
  }

  public Uri getAvatarUri() {
    return avatarUri;
  }

  public RegionOption getKabupaten() {
    return kabupaten;
  }

  public RegionOption getKecamatan() {
    return kecamatan;
  }

  public RegionOption getKelurahan() {
    return kelurahan;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public RegionOption getProvinsi() {
    return provinsi;
  }

  public String getRt() {
    return rt;
  }

  public String getRw() {
    return rw;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAvatarUri(Uri avatarUri) {
    this.avatarUri = avatarUri;
  }

  public void setKabupaten(RegionOption kabupaten) {
    this.kabupaten = kabupaten;
  }

  public void setKecamatan(RegionOption kecamatan) {
    this.kecamatan = kecamatan;
  }

  public void setKelurahan(RegionOption kelurahan) {
    this.kelurahan = kelurahan;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setProvinsi(RegionOption provinsi) {
    this.provinsi = provinsi;
  }

  public void setRt(String rt) {
    this.rt = rt;
  }

  public void setRw(String rw) {
    this.rw = rw;
  }

  /**
   * These fields are declared after the methods but are serialized by default, like the earlier
   * ones.
   */
  private String name;
  private String idNumber;
  private String postalCode;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIdNumber() {
    return idNumber;
  }

  public void setIdNumber(String idNumber) {
    this.idNumber = idNumber;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // The default fields are written first and the avatar string second. readObject must read in
    // that same order, or the stream gets out of step.
    out.defaultWriteObject();
    // A null Uri is written as a null object, so a missing avatar comes back as null.
    out.writeObject(avatarUri == null ? null : avatarUri.toString());
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    String uri = (String) in.readObject();
    // Uri.parse rebuilds a Uri from the written string, so an avatar saved as its text form comes
    // back with that same string.
    avatarUri = uri == null ? null : Uri.parse(uri);
  }
}
