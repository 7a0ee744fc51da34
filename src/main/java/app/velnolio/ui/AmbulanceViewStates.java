package app.velnolio.ui;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.velnolio.model.RequestAmbulanceViewState;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

/**
 * <h2>AmbulanceViewStates</h2>
 * <p>
 * This class used to dispatch {@link RequestAmbulanceViewState}  then rendering into user interface.
 *
 * </p>
 */
public final class AmbulanceViewStates {

    /**
     * Dispatching UI state from {@link RequestAmbulanceViewState} to each {@link AmbulanceView}.
     *
     * @param view
     * @param viewState
     */
    public static void dispatchRequest(AmbulanceView view, RequestAmbulanceViewState viewState) {
        // Loading is applied before any other state. States other than the three cases only change
        // loading.
        view.setLoading(viewState.isProgress());
        switch (viewState.getState()) {
            case REQUEST_SUCCESS:
                // Only a successful request leaves the screen.
                view.openSentScreen(viewState.getAmbulanceRequest());
                break;
            case SNACK_MESSAGE:
                view.showSnack(viewState.getMessage());
                break;
            case ERROR_MESSAGE:
                view.showError(viewState.getMessage());
                break;
        }
    }

    /**
     * Dispatching UI state from {@link UpdatePhoneViewState} to each {@link AmbulanceView}.
     *
     * @param view
     * @param viewState
     */
    public static void dispatchPhone(AmbulanceView view, UpdatePhoneViewState viewState) {
        // Phone results go to the same view as request results. Both share setLoading, so one
        // progress dialog covers both calls.
        view.setLoading(viewState.isProgress());
        switch (viewState.getState()) {
            case REQUEST_SUCCESS_PHONE:
                Profile user = viewState.getUserProfile();
                // The profile is passed as it is; showProfile stores and shows its phone.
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
