/*
 * Wraps a list of GridMenu as one Serializable object, keeping a final reference to the caller's
 * list, which is not copied.
 */
package id.go.evrazo.smartcity.jaki.beranda.gridmenu.model;

import java.io.Serializable;
import java.util.List;

public final class GridMenuList implements Serializable {

  private final List<GridMenu> gridMenuList;

  public GridMenuList(List<GridMenu> gridMenuList) {
    this.gridMenuList = gridMenuList;
  }

  public List<GridMenu> getGridMenuList() {
    return gridMenuList;
  }
}
