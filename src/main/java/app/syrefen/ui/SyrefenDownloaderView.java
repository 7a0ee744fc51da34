package app.syrefen.ui;

import app.syrefen.download.CheckNikResource;
import app.syrefen.download.DownloaderRelations;
import app.syrefen.download.DownloaderRelationsResource;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.CheckNikResult;

/**
 * The view-model states reach these callbacks through SyrefenViewStateDispatcher. onFormInitialized
 * fires once the relations have loaded.
 */
public interface SyrefenDownloaderView {
  void onNikStateChanged(CheckNikResource result);

  void onFormInitialized(DownloaderRelations relations);

  void onSubmitStateChanged(DownloaderRelationsResource result);

  void showProgress(boolean loading);

  void showInfoDialog(String message);

  void onNikChecked(CheckNikResult data);
}
