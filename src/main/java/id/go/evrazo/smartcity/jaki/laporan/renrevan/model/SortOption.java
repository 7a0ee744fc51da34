/*
 * Serializable sort choice: an order number, a display label and the sort key that getSort
 * returns.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.io.Serializable;

public class SortOption implements Serializable {

  private int order;
  private String label;
  private String sort;

  public String getSort() {
    return sort;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  /**
   * Quotes label and sort but not order, e.g. SortOption{order=1, label='x', sort='y'}.
   */
  @Override
  public String toString() {
    return "SortOption{" +
            "order=" + order +
            ", label='" + label + '\'' +
            ", sort='" + sort + '\'' +
            '}';
  }
}
