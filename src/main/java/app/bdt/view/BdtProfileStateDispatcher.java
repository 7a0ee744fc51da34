package app.bdt.view;

import model.verification.MemberState;
import model.verification.RegistrationRecord;

/**
 * Dispatches state changes in a predictable order.
 */
public final class BdtProfileStateDispatcher {

  /**
   * Dispatches state to view.
   * First show loading state, then render data, then errors.
   *
   * @param view  the view to update
   * @param state the new state
   */
  public static void dispatch(final BdtProfileView view,
                              final MemberState state) {
    // Loading is applied first, then the member, then the error. A state carrying both a member
    // and an error therefore starts the list load before the error dialog.
    view.showLoading(state.isLoading());

    if (state.hasMember()) {
      RegistrationRecord member = state.getMember();
      view.onProfileLoaded(member);
    }

    if (state.hasError()) {
      String errorMessage = state.getErrorMessage();
      view.showError(errorMessage);
    }
  }
}
