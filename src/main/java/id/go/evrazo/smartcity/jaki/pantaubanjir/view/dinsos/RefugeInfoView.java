package id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.RefugeInfoResponse;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show Refuge Info</p>
 *
 */
public interface RefugeInfoView {

  /**
   * Refuge info callbacks: a loading toggle, a plain or critical message, and the response.
   */
  void showRefugeInfoProgress(boolean isShow);
  void showRefugeInfoMessage(String message);
  void showRefugeInfoCriticalMessage(String message);
  void showRefugeInfo(RefugeInfoResponse response);
}
