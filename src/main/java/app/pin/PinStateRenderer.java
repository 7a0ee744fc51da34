/*
 * Applies reset-PIN and forgot-PIN states to a VerifyOtpView in the same order: loading flag, then
 * an error if the state carries a message, then the success callback if it carries a result. A
 * state holding both a message and a result triggers both calls, error first.
 */
package app.pin;

import app.userpin.state.ForgotPinState;
import app.userpin.state.ResetPinState;

public final class PinStateRenderer {
    public static void renderVerifyPin(VerifyOtpView view, ResetPinState state) {
        view.setLoading(state.isProgress());
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }

        if (state.hasResetPin()) {
            view.onVerifySuccess(state.getResetPin());
        }
    }

    public static void renderChangePin(VerifyOtpView view, ForgotPinState state) {
        view.setLoading(state.isProgress());
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }

        if (state.hasForgotPin()) {
            view.onPinCreated(state.getForgotPin());
        }
    }
}
