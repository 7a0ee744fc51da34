package id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.NeededItemResponse;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Item yang diperlukan untuk menangani korban banjir interface</p>
 *
 */

public interface NeededItemView {

  void showNeededItemProgress(boolean isShow);
  void showNeededItemMessage(String message);
  void showNeededItemCriticalMessage(String message);
  void showNeededItem(NeededItemResponse response);
  /**
   * An empty result has its own callback, separate from showNeededItem, so the view can render the
   * empty state on its own.
   */
  void emptyNeededItem();
}
