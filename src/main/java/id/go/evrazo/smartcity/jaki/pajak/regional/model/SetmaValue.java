/*
 * Serializable set of integer Setma amounts whose total includes bunga only when useBunga is set.
 */
package id.go.evrazo.smartcity.jaki.pajak.regional.model;

import java.io.Serializable;

public class SetmaValue implements Serializable {
  private int bunga;
  private int denda;
  private int kenaikan;
  private int pokok;
  private boolean useBunga;

  /**
   * Sums pokok, denda and kenaikan, then adds bunga only if useBunga is true; e.g. 100, 20 and 5
   * with bunga 10 give 135, or 125 without useBunga.
   */
  public int getTotal() {
    int sum = pokok + denda + kenaikan;
    if (useBunga) {
      sum += bunga;
    }
    return sum;
  }

  public int getBunga() {
    return bunga;
  }

  public int getDenda() {
    return denda;
  }

  public int getKenaikan() {
    return kenaikan;
  }

  public int getPokok() {
    return pokok;
  }

  public boolean isUseBunga() {
    return useBunga;
  }

  public void setBunga(int bunga) {
    this.bunga = bunga;
  }

  public void setDenda(int denda) {
    this.denda = denda;
  }

  public void setKenaikan(int kenaikan) {
    this.kenaikan = kenaikan;
  }

  public void setPokok(int pokok) {
    this.pokok = pokok;
  }

  public void setUseBunga(boolean useBunga) {
    this.useBunga = useBunga;
  }
}
