/*
 * Serializable holder for a name, title, description, rating and image text, with a toString that
 * prints all five.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.io.Serializable;

public class ApresiasiWargaParam implements Serializable {

  private String deskripsi;
  private String image;
  private String judul;
  private String nama;
  private String rating;

  public String getDeskripsi() {
    return deskripsi;
  }

  public String getJudul() {
    return judul;
  }

  public String getNama() {
    return nama;
  }

  public String getRating() {
    return rating;
  }

  public void setDeskripsi(String deskripsi) {
    this.deskripsi = deskripsi;
  }

  public void setJudul(String judul) {
    this.judul = judul;
  }

  public void setNama(String nama) {
    this.nama = nama;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  /**
   * Builds one line such as ApresiasiWargaParam{image='null', nama=A, deskripsi='x', judul='y',
   * rating='5'}; nama is the only value left unquoted, and a null field prints as null.
   */
  @Override
  public String toString() {
    return "ApresiasiWargaParam{" +
            "image='" + image + '\'' +
            ", nama=" + nama +
            ", deskripsi='" + deskripsi + '\'' +
            ", judul='" + judul + '\'' +
            ", rating='" + rating + '\'' +
            '}';
  }
}
