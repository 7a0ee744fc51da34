/*
 * Contract exposing a RiwayatState stream and a feedback submission.
 */
package jalrilor;

import androidx.lifecycle.LiveData;

import obnelor.payment.RiwayatState;

public interface JalriLorResultView {

  LiveData<RiwayatState> getViewState();

  void submitFeedback(String fbType, String message);
}
