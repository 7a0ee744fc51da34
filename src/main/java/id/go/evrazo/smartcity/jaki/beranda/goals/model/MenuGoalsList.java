/*
 * Wraps a list of MenuGoals so it can travel as one Serializable, holding the list by reference.
 */
package id.go.evrazo.smartcity.jaki.beranda.goals.model;

import java.io.Serializable;
import java.util.List;

public class MenuGoalsList implements Serializable {

  public List<MenuGoals> list;

  public MenuGoalsList(List<MenuGoals> list) {
    this.list = list;
  }

  public List<MenuGoals> getList() {
    return list;
  }

  /**
   * Leaves list null until the public field is assigned.
   */
  public MenuGoalsList() {
  }
}
