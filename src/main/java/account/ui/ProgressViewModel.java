/*
 * Contract exposing a single observable progress state.
 */
package account.ui;

import androidx.lifecycle.LiveData;

import state.ProgressState;

public interface ProgressViewModel {

  LiveData<ProgressState> getProgressState();
}
