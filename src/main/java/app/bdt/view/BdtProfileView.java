package app.bdt.view;

import model.verification.MemberState;
import model.verification.RegistrationRecord;

/**
 * Contract for views that display the member profile.
 */
public interface BdtProfileView {
  /**
   * Handle member state changes.
   *
   * @param state the new member state
   */
  void onStateChanged(MemberState state);

  /**
   * Show loading indicator.
   *
   * @param isLoading whether loading is in progress
   */
  void showLoading(boolean isLoading);

  /**
   * Display error message to user.
   *
   * @param message the error message to show
   */
  void showError(String message);

  /**
   * Called when member profile is loaded successfully.
   *
   * @param member the loaded member profile
   */
  void onProfileLoaded(RegistrationRecord member);

}
