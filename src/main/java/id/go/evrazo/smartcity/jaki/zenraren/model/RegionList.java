/*
 * Holds a list of region options and the index of the preselected one, each set once in the
 * constructor. It is Serializable, so it can travel in an intent or bundle; the index is not
 * checked against the list size.
 */
package id.go.evrazo.smartcity.jaki.zenraren.model;

import java.io.Serializable;
import java.util.List;

public final class RegionList implements Serializable {
  private final List<RegionOption> list;
  private final int selectedIndex;

  public RegionList(List<RegionOption> list, int selectedIndex) {
    this.list = list;
    this.selectedIndex = selectedIndex;
  }

  public List<RegionOption> getList() {
    return list;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }
}
