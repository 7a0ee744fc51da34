/*
 * Callback contract for location loading in which every callback, including emptyLocation, also
 * receives a lokasi string alongside its payload, so one implementer can serve calls for several
 * lokasi values.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.LocationResponse;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show Location</p>
 *
 */
public interface LocationView {

  void showLocationProgress(boolean isShow, String lokasi);
  void showLocationMessage(String message, String lokasi);
  void showLocationCriticalMessage(String message, String lokasi);
  void showLocation(LocationResponse response, String lokasi);
  void emptyLocation(String lokasi);
}
