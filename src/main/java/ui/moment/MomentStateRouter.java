/*
 * Passes one MomentResult to a MomentView: setLoading gets the progress flag first, then data and
 * message are each checked on their own, so both may appear.
 */
package ui.moment;

import app.beranda.result.MomentResult;

public final class MomentStateRouter {
    public static void dispatch(MomentView view, MomentResult result) {
        view.setLoading(result.isProgress());
        if (result.hasData()) {
            view.showMoment(result.getData());
        }
        if (result.hasMessage()) {
            view.showError(result.getMessage());
        }
    }
}
