/*
 * Callbacks for token state; ResultDispatcher calls onLoading and onStatus.
 */
package app.home.fragments;

import state.TokenState;

public interface ResultListener {
  void onResultChanged(TokenState state);

  void onLoading(boolean loading);

  void onStatus(boolean valid, String message);
}
