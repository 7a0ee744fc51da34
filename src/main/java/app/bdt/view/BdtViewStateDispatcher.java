package app.bdt.view;

import app.bdt.model.BdtResult;

/**
 * Dispatches state changes in a predictable order.
 */
public final class BdtViewStateDispatcher {

  /**
   * Dispatches state to view.
   * First show loading state, then render data, then errors.
   *
   * @param view  the view to update
   * @param state the new state
   */
  public static void dispatch(final BdtListView view,
                              final BdtResult state) {
    // The refresh indicator follows isCached(). A state can carry both a list and an error; both
    // are shown, the list first.
    view.showLoading(state.isCached());
    if (state.hasList()) {
      view.showBdtList(state.getBdtList());
    }
    if (state.hasError()) {
      view.showError(state.getErrorMessage());
    }
  }
}
