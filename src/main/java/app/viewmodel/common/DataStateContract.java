package app.viewmodel.common;

import androidx.lifecycle.LiveData;

import report2.ReportResult;

/**
 * State contract for a report statistic.
 */
public interface DataStateContract {
  /** Returns the observable statistic state. */
  public LiveData<ReportResult> getState();

  /** Reloads the statistic. */
  public void refresh();
}
