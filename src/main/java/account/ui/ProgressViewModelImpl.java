/*
 * Exposes one progress state, seeded with a fresh ProgressState at construction.
 */
package account.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import state.ProgressState;

public class ProgressViewModelImpl extends AndroidViewModel implements ProgressViewModel {

  private final MutableLiveData<ProgressState> progressState = new MutableLiveData<>();

  /**
   * postValue defers delivery to the main thread, so getValue can still return null right after
   * construction.
   */
  public ProgressViewModelImpl(Application application) {
    super(application);

    progressState.postValue(new ProgressState());
  }

  @Override
  public LiveData<ProgressState> getProgressState() {
    return progressState;
  }
}
