/*
 * Asynchronous contract for identity checks, downloader relation lists and download submission,
 * where each method reports through a callback that receives either a result or an error message.
 */
package app.tax;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.CheckNikResult;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.NikInfo;

import app.syrefen.download.DownloaderRelations;
import app.service.Callback;

public interface SyrefenSource {
  void checkNik(NikInfo nik, Callback<CheckNikResult> callback);

  void fetchRelations(Callback<DownloaderRelations> callback);

  /**
   * Uses SyrefenDownloadCallback, which delivers a DownloadLink.
   */
  void downloadSyrefen(DlSpptData nik, SyrefenDownloadCallback callback);
}
