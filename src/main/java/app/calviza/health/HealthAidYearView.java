/*
 * Year-list screen contract: HealthAidYearDispatcher turns the ResultWrapper given to onYearsState
 * into the other three calls.
 */
package app.calviza.health;

import result.HealthAidList;
import result.ResultWrapper;

public interface HealthAidYearView {
  void onYearsState(ResultWrapper state);
  void setRefreshing(boolean refreshing);

  void showError(String errorMessage);

  void showYears(HealthAidList list);
}
