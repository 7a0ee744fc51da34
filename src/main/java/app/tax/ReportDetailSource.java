/*
 * Asynchronous lookup of download histories by one string identifier.
 */
package app.tax;

import app.syrefen.download.DownloadHistories;
import app.service.Callback;

public interface ReportDetailSource {
  void fetchReportDetail(String reportId, Callback<DownloadHistories> callback);
}
