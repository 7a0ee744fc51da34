/*
 * Callbacks UsernameStateRouter drives: progress, the availability result with the checked
 * username, and errors.
 */
package app.account.ui;

import state.CheckState;

public interface UsernameView {
  void onUsernameResult(boolean result, String username);
  void onStateChanged(CheckState state);
  void setProgressVisible(boolean visible);
  void showError(String message);
}
