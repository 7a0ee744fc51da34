/*
 * Maps a SelleTorViewState to one SelleTorView call: success shows the account, error shows the
 * message, and loading shows progress.
 */
package app.selletor.ui;

import id.go.evrazo.smartcity.jaki.beranda.selletor.model.SelleTorViewState;

public final class SelleTorStateRenderer {

    public static void dispatch(SelleTorView view, SelleTorViewState state) {

        switch (state.getState()) {

            case REQUEST_SUCCESS: {
                view.showPaymentInfo(
                    state.getAccountSelleTor()
                );
                break;
            }

            case ERROR_MESSAGE: {
                view.showError(
                    state.getMessage()
                );
                break;
            }

            case LOADING: {
                view.showLoading(true);
                break;
            }

            // Any other state is ignored, leaving the view in whatever section it last showed.
            default:
                break;
        }
    }
}
