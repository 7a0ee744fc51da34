/*
 * Holds a final reference to a list of MenuItem so it can be passed as one Serializable. The list
 * itself is not copied and may still change.
 */
package id.go.evrazo.smartcity.jaki.beranda.goals.model;

import java.io.Serializable;
import java.util.List;

public final class MenuItemList implements Serializable {

  private final List<MenuItem> list;

  public MenuItemList(List<MenuItem> list) {
    this.list = list;
  }

  public List<MenuItem> getList() {
    return list;
  }
}
