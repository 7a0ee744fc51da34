package app.account.ui;

import account.state.UsernameViewState;

/**
 * Driven by UsernameStateRouter; result is true when the username is available.
 */
public interface UsernameView {
  void onUsernameResult(boolean result, String username);
  void onStateChanged(UsernameViewState state);
  void setProgressVisible(boolean visible);
  void showError(String message);
}
