package app.alrovex;

import app.profile.state.NikVisibility;
import app.profile.state.VerifyProfileResult;

/** Interface to hold common actions about modifying the UI state of any VerifiedMenu instance */
public interface VerifiedMenuView {
    /** Loads the url into the `binding.image1` so that the profile picture may be seen */
    void showMessage(String url);

    /** Toggles the refresh indicator */
    void setLoading(boolean show);

    /** Shows the ID number, masked when hideText is set */
    void showIdNumber(String value, boolean hideText);

    /** Mark the Citizen's account verification as verified */
    void showVerifiedState();

    /** Mark the Citizen's account verification as unverified */
    void showUnverifiedState();

    /** Display feedback error message to user */
    void showVerifiedMenu(String error);

    /** Loads the name of the Citizen */
    void setName(String name);

    /** Pass the state to the render for full UI modification */
    void renderMenuState(final VerifyProfileResult state);

    /** Pass the state to the render for full UI modification */
    void renderVerifyStatus(final NikVisibility state);
}
