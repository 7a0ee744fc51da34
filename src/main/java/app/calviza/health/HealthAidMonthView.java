/*
 * Month-list screen contract: HealthAidDetailDispatcher splits the ResultState given to
 * onDetailState into the other three calls.
 */
package app.calviza.health;

import app.payment.model.PaymentProfile;
import result.ResultState;

public interface HealthAidMonthView {
  void onDetailState(ResultState state);
  void setRefreshing(boolean refreshing);

  void showError(String errorMessage);

  void showDetails(PaymentProfile paymentProfile);
}
