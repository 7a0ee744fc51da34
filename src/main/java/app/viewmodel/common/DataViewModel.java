/*
 * Keeps one LiveData holding a report statistic's result. The first read starts a load. refresh
 * sets loading, then posts success or error from the loader's callback. The loader can be
 * injected.
 */
package app.viewmodel.common;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import report2.ReportResult;
import report2.ReportStatistic;
import report3.ReportStatisticLoader;
import report3.ReportStatisticRepository;
import app.service.Callback;

/**
 * Holds the loading state of a report statistic.
 */
public class DataViewModel extends AndroidViewModel implements DataStateContract {

  private final ReportStatisticLoader repository;

  private final MutableLiveData<ReportResult> state;

  public DataViewModel(Application application) {
    this(application, new ReportStatisticRepository(application));
  }

  public DataViewModel(Application application,
      ReportStatisticLoader repository) {
    super(application);
    this.repository = repository;
    this.state = new MutableLiveData<>();
  }

  @Override
  public LiveData<ReportResult> getState() {
    // Only an unset value triggers a load. Once refresh has stored loading, later calls return the
    // same LiveData without reloading.
    if (state.getValue() == null) {
      refresh();
    }

    return state;
  }

  @Override
  public void refresh() {
    // setValue must run on the main thread and publishes loading at once. The callbacks use
    // postValue, which any thread may call.
    state.setValue(ReportResult.loading());
    repository.loadStatistic(new Callback<ReportStatistic>() {
      @Override
      public void onSuccess(ReportStatistic data) {
        state.postValue(ReportResult.success(data));
      }

      @Override
      public void onError(String message) {
        state.postValue(ReportResult.error(message));
      }
    });
  }
}
