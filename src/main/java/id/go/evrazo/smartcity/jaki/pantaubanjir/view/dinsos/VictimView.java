/*
 * Callback contract for victim loading: a progress toggle, ordinary and critical messages, and
 * delivery of the loaded VictimResponse to the implementing screen.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.VictimResponse;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show victim</p>
 *
 */
public interface VictimView {

  void showVictimProgress(boolean isShow);
  void showVictimMessage(String message);
  void showVictimCriticalMessage(String message);
  void showVictim(VictimResponse victimResponse);
}
