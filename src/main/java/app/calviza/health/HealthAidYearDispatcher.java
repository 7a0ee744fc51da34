/*
 * Routes a ResultWrapper to a HealthAidYearView: progress first, then the year list if present,
 * then any error.
 */
package app.calviza.health;

import result.ResultWrapper;

public final class HealthAidYearDispatcher {
  public static void dispatchYearListState(HealthAidYearView view, ResultWrapper state) {
    view.setRefreshing(state.isProgress());
    if (state.hasData()) {
      view.showYears(state.getData());
    }
    if (state.hasError()) {
      view.showError(state.getErrorMessage());
    }
  }
}
