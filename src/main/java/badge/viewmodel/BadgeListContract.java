/*
 * Exposes an observable AirQualityState plus calls to load and start.
 */
package badge.viewmodel;

import androidx.lifecycle.LiveData;

import airquality.AirQualityState;

public interface BadgeListContract {
  LiveData<AirQualityState> getState();

  void loadBadges();

  void start();
}
