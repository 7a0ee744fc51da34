/*
 * Always forwards the loading flag, then shows data and the error message independently, so one
 * resource can trigger both.
 */
package app.syrefen.ui;

import app.syrefen.download.DownloadHistoriesResource;

public final class SpptListDispatcher {
  public static void dispatch(SpptListView view, DownloadHistoriesResource resource) {
    view.showLoading(resource.isLoading());
    if (resource.hasData()) {
      view.showList(resource.getData());
    }
    if (resource.hasError()) {
      view.showInfo(resource.getErrorMessage());
    }
  }
}
