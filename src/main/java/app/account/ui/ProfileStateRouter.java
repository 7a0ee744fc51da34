/*
 * Translates a ProfileComponentViewState into ProfileView calls: progress visibility is set for
 * every state, Done shows any message and then finishes, Error shows the error, and any other
 * state changes only progress.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.ProfileComponentViewState;

public final class ProfileStateRouter {
  public ProfileStateRouter() {
  }

  public static void dispatch(ProfileView view, ProfileComponentViewState state) {
    view.setProgressVisible(state.isProgress());
    switch (state.getState()) {
      case Done:
        if (state.hasMessage()) {
          view.showMessage(state.getMessage());
        }
        view.onFinished();
        break;
      case Error:
        view.showError(state.getMessage());
        break;
    }
  }
}
