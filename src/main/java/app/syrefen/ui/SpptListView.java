/*
 * Callbacks that a download-history screen implements so SpptListDispatcher can route each
 * resource emission to it.
 */
package app.syrefen.ui;

import app.syrefen.download.DownloadHistories;
import app.syrefen.download.DownloadHistoriesResource;

public interface SpptListView {
  void onStateChanged(DownloadHistoriesResource resource);

  void showLoading(boolean show);

  void showInfo(String message);

  void showList(DownloadHistories histories);
}
