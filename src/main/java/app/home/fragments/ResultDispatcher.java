/*
 * Maps a TokenState onto a ResultListener: loading is forwarded on every call; onStatus gets the
 * validity flag when known, false when only a message exists, and is skipped when both are null.
 */
package app.home.fragments;

import state.TokenState;

public final class ResultDispatcher {
  public static void dispatch(ResultListener listener, TokenState state) {
    listener.onLoading(state.isLoading());
    Boolean valid = state.getTokenValid();
    String message = state.getMessage();
    if (valid != null) {
      listener.onStatus(valid, message);
    } else if (message != null) {
      listener.onStatus(false, message);
    }
  }
}
