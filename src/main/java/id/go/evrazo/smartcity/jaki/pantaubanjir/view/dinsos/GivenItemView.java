/*
 * Callback contract for given-item loading; besides progress, two message levels and the
 * GivenItemResponse result, it has a separate argument-free emptyGivenItem callback for the empty
 * case.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.GivenItemResponse;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show Given Item</p>
 *
 */
public interface GivenItemView {

  void showGivenItemProgress(boolean isShow);
  void showGivenItemMessage(String message);
  void showGivenItemCriticalMessage(String message);
  void showGivenItem(GivenItemResponse response);
  void emptyGivenItem();
}
