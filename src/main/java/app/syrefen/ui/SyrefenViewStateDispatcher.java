/*
 * Routes a view-model resource state to a SyrefenDownloaderView. Progress always follows the
 * loading flag, while data and error are checked separately, so one state can deliver both a
 * result and an info dialog.
 */
package app.syrefen.ui;

import app.syrefen.download.CheckNikResource;
import app.syrefen.download.DownloaderRelationsResource;

public final class SyrefenViewStateDispatcher {
  public static void dispatchNikState(final SyrefenDownloaderView view, final CheckNikResource result) {
    view.showProgress(result.isLoading());

    if (result.hasData()) {
      view.onNikChecked(result.getData());
    }

    if (result.hasError()) {
      view.showInfoDialog(result.getErrorMessage());
    }
  }

  public static void dispatchSubmitState(final SyrefenDownloaderView view, final DownloaderRelationsResource result) {
    view.showProgress(result.isLoading());

    if (result.hasData()) {
      view.onFormInitialized(result.getData());
    }

    if (result.hasError()) {
      view.showInfoDialog(result.getErrorMessage());
    }
  }
}
