/*
 * Callbacks ProfileStateRouter uses to drive a profile screen's progress, toasts, errors and
 * completion.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.ProfileComponentViewState;

public interface ProfileView {
  void onFinished();
  void onStateChanged(ProfileComponentViewState state);
  void setProgressVisible(boolean visible);
  void showError(String message);
  void showMessage(String message);
}
