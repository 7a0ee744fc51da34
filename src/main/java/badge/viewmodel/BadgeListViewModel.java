/*
 * Loads a list in two chained repository calls and publishes each step as an AirQualityState
 * through LiveData. loadBadges posts a loading state and asks onFirstResult for assessments. On
 * success it passes that list to loadDetails, which asks onSecondResult for reports and posts
 * success with both lists. refresh and start read the current state first to avoid overlapping or
 * repeated loads.
 */
package badge.viewmodel;

import app.registration.callback.ResultListener;
import app.registration.callback.ResultListenerImpl;
import app.service.ListCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import airquality.AirQualityAssessment;
import airquality.AirQualityReport;
import airquality.AirQualityState;

public class BadgeListViewModel extends AndroidViewModel implements BadgeListContract {

  private static final Logger logger = LoggerFactory.getLogger(BadgeListViewModel.class);

  /**
   * Last assessment list from the first stage, overwritten on each success.
   */
  private List<AirQualityAssessment> badges;

  private final MutableLiveData<AirQualityState> state;

  private final ResultListener repository;

  /**
   * Builds a ResultListenerImpl from the application; the two-argument constructor accepts any
   * other ResultListener.
   */
  public BadgeListViewModel(Application application) {
    this(application, new ResultListenerImpl(application));
  }

  public BadgeListViewModel(Application application, ResultListener repository) {
    super(application);
    this.repository = repository;
    state = new MutableLiveData<>();
  }

  @Override
  public LiveData<AirQualityState> getState() {
    return state;
  }

  public void refresh() {
    AirQualityState currentState = state.getValue();
    // A null state means nothing has loaded yet, so it falls through to a load.
    if (currentState != null && currentState.isProgress()) {
      logger.debug("Still loading");
      return;
    }
    loadBadges();
  }

  @Override
  public void start() {
    // Refreshes only while state.getValue() gives null. Once any state exists, later start calls do
    // nothing.
    if (state.getValue() == null) {
      refresh();
    }
  }

  @Override
  public void loadBadges() {
    // LiveData.setValue applies at once and must run on the main thread, so refresh sees this
    // loading state before the request returns; the callbacks below call setValue too.
    state.setValue(AirQualityState.loading());
    repository.onFirstResult(
        new ListCallback<AirQualityAssessment>() {
          @Override
          public void onSuccess(List<AirQualityAssessment> result) {
            badges = result;
            loadDetails(result);
          }

          @Override
          public void onError(String error) {
            state.setValue(AirQualityState.error(error));
          }
        });
  }

  // Second stage: the combined state is posted once the reports arrive.
  private void loadDetails(List<AirQualityAssessment> details) {
    repository.onSecondResult(
        new ListCallback<AirQualityReport>() {
          @Override
          public void onSuccess(List<AirQualityReport> result) {
            state.setValue(AirQualityState.success(details, result));
          }

          @Override
          public void onError(String error) {
            // A second-stage failure uses progressError rather than error, which keeps it distinct
            // from a first-stage failure.
            state.setValue(AirQualityState.progressError(error));
          }
        });
  }
}
