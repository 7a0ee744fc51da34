/*
 * Spreads one BadgeState over the listener: loading is reported on every call, visibility only
 * when the state has a badge value, the error only when it has one.
 */
package app.home.fragments;

import state.BadgeState;

public final class ProfileBadgeDispatcher {
  public static void dispatch(ProfileBadgeListener listener, BadgeState state) {
    listener.onLoadingChanged(state.isProgress());
    if (state.hasBadge()) {
      listener.onBadgeVisibility(state.getShowBadge());
    }
    if (state.hasError()) {
      listener.onError(state.getErrorMessage());
    }
  }
}
