/*
 * Forwards a CheckState to a UsernameView: progress always, then the result and the error each
 * only when present, so one state can trigger both.
 */
package app.account.ui;

import state.CheckState;

public final class UsernameStateRouter {
  public UsernameStateRouter() {
  }

  public static void dispatch(UsernameView view, CheckState state) {
    view.setProgressVisible(state.isProgress());
    if (state.hasResult()) {
      view.onUsernameResult(state.isAvailable(), state.getUsername());
    }
    if (state.hasError()) {
      view.showError(state.getError());
    }
  }
}
