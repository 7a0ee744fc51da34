package app.account.ui;

import account.state.UsernameViewState;

public final class UsernameStateRouter {
  public UsernameStateRouter() {
  }

  /**
   * Progress is applied on every state; result and error are checked separately, so one state can
   * trigger both.
   */
  public static void dispatch(UsernameView view, UsernameViewState state) {
    view.setProgressVisible(state.isProgress());
    if (state.hasResult()) {
      view.onUsernameResult(state.isAvailable(), state.getUsername());
    }
    if (state.hasError()) {
      view.showError(state.getError());
    }
  }
}
