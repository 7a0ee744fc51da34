/*
 * Contract SetmaFragment fulfils so StateDispatcher can push loading, errors and a received bunga
 * into it.
 */
package app.tax.payment;

import app.regional.SetmaBunga;
import app.regional.SetmaBungaState;

public interface SetmaView {
    void renderState(SetmaBungaState state);
    void setLoading(boolean loading);
    void showError(String msg);
    void onBungaReceived(SetmaBunga msg);
}
