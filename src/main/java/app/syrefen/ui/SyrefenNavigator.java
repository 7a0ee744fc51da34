/*
 * Callbacks through which the shown fragments hand DlSpptData and control back to their host
 * activity.
 */
package app.syrefen.ui;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;

public interface SyrefenNavigator {
  void onCheckCompleted();

  void onDownloadRequested(DlSpptData data);

  void onDataUpdated(DlSpptData data);

  void onEditRequested(DlSpptData data);

  void onCloseConfirmed(DlSpptData data);
}
