/*
 * Outcome callbacks SpptSubmitDispatcher calls for a submit: a loading flag, then at most one of
 * error, not found, not valid, not ready or data.
 */
package app.syrefen.ui;

import app.syrefen.download.DownloadLink;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenSubmitViewState;

public interface SpptStatusView {
  void showNotReady();

  void showData(DownloadLink data);

  void onStateChanged(SyrefenSubmitViewState state);

  void showLoading(boolean show);

  void showError(String errorMessage);

  void showNotValid();

  void showNotFound();
}
