package app.velnolio.ui;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

/**
 * <h2>PhoneUpdateViewStates</h2>
 * <p>
 * This class used to dispatch {@link UpdatePhoneViewState}  then rendering into user interface.
 *
 * </p>
 */
public final class PhoneUpdateViewStates {

    /**
     * Dispatching UI state from {@link UpdatePhoneViewState} to each {@link PhoneUpdateView}.
     *
     * @param view
     * @param viewState
     */
    public static void dispatch(PhoneUpdateView view, UpdatePhoneViewState viewState) {
        // Loading is set for every state before the switch. States not listed only change loading.
        view.setLoading(viewState.isProgress());
        switch (viewState.getState()) {
            case REQUEST_SUCCESS_PHONE:
                // The profile is passed as it is; showProfile reads the phone from it.
                Profile user = viewState.getUserProfile();
                view.showProfile(user);
                break;
            case SNACK_MESSAGE:
                view.showSnack(viewState.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(viewState.getMessage());
                break;
        }
    }

}
