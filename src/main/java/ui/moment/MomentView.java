/*
 * Callbacks a moment screen implements so MomentStateRouter can push the loading, moment data and
 * error parts of a result.
 */
package ui.moment;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.BerandaMoment;

import app.beranda.result.MomentResult;

public interface MomentView {
    void showState(MomentResult result);

    void setLoading(boolean loading);

    void showError(String message);

    void showMoment(BerandaMoment moment);
}
