/*
 * Sends the progress flag first, then calls at most one outcome method chosen by the state's enum
 * value. A value not listed in the switch only updates loading, leaving whatever showLoading
 * displayed.
 */
package app.syrefen.ui;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenSubmitViewState;

public final class SpptSubmitDispatcher {
  public static void dispatch(SpptStatusView view, SyrefenSubmitViewState state) {
    view.showLoading(state.isProgress());

    switch (state.getState()) {
      case ERROR:
        view.showError(state.getErrorMessage());
        break;
      case DATA_NOT_FOUND:
        view.showNotFound();
        break;
      case WP_NOT_VALID:
        view.showNotValid();
        break;
      case SYREFEN_NOT_READY:
        view.showNotReady();
        break;
      case DATA:
        view.showData(state.getData());
        break;
    }

  }
}
