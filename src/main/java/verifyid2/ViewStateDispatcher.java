/*
 * Routes one view state to a VerifyView. The loading flag is always applied first. Then at most
 * one show method runs for the matched state. Any other state only updates loading.
 */
package verifyid2;

import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGeneratedViewState;

public final class ViewStateDispatcher {
    public static void dispatch(VerifyView view, DorraBexGeneratedViewState viewState) {
        view.setLoading(viewState.isProgress());

        switch (viewState.getState()) {
            case REQUEST_SUCCESS:
                view.showSuccess(viewState.getDorraBexGenerated());
                break;
            case ERROR_MESSAGE:
                view.showError(viewState.getMessage());
                break;
            case UNVERIFIED:
                view.showUnverified();
                break;
            case VERIFICATION_PROCESS:
                view.showVerificationProcess();
                break;
        }
    }
}
