/*
 * onBadgeLoaded receives the raw badge state; the other three callbacks receive its parts from
 * ProfileBadgeDispatcher.
 */
package app.home.fragments;

import state.BadgeState;

public interface ProfileBadgeListener {
  void onLoadingChanged(boolean loading);

  void onError(String errorMessage);

  void onBadgeLoaded(BadgeState state);

  void onBadgeVisibility(boolean showBadge);
}
