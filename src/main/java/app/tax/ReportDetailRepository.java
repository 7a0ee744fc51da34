/*
 * Fetches download histories for one nop from EspptApi and turns the response into
 * DownloadHistories for a Callback. The request is enqueued, and the outcome reaches the callback
 * in one of three forms: a mapped result, a parsed server error message, or a message naming the
 * thrown exception's class.
 */
package app.tax;

import android.app.Application;
import android.content.res.Resources;

import app.auth3.ApiFactory;
import core.R;
import app.syrefen.download.DownloadHistories;
import app.syrefen.download.DownloadHistory;
import app.syrefen.download.DownloadHistoryItem;
import syrefen.SyrefenData;
import syrefen.SyrefenDownloadHistory;
import syrefen.SyrefenListResponse;
import app.feature.FeatureProviders;
import app.service.Callback;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallback;
import network.ApiErrorHandler;
import network.error.EspptApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ReportDetailRepository implements ReportDetailSource {
  private static final Logger LOG = LoggerFactory.getLogger(ReportDetailRepository.class);

  private final Application app;
  private final Resources resources;
  private final ApiErrorHandler responseParser;

  public ReportDetailRepository(Application app) {
    this.app = app;
    this.responseParser = new ApiErrorHandler(app);
    // Error strings come from the feature provider's resources rather than the Application's own.
    this.resources = FeatureProviders.getFeatureProvider(app).getResources();
  }

    /**
     * A new service object is built on each request, from the esppt_url string resource.
     */
    private EspptApi createService() {
        return ApiFactory.createService(app, app.getString(R.string.esppt_url), EspptApi.class);
    }

  /**
   * Copies each response entry into a DownloadHistory and each of its download records into a
   * DownloadHistoryItem, keeping the order of both lists; rn is turned into a string with
   * String.valueOf.
   */
  private DownloadHistories mapToReportDetail(SyrefenListResponse body) {
    DownloadHistories college = new DownloadHistories();
    List<DownloadHistory> histories = new ArrayList<>();
    college.setHistories(histories);
    for (SyrefenData data : body.getData()) {
      DownloadHistory history = new DownloadHistory();
      histories.add(history);

      history.setNop(data.getNop());
      history.setRn(String.valueOf(data.getRn()));
      history.setTaxYear(data.getThnPajak());
      history.setOpAddress(data.getAlamatOp());
      history.setDownloadUrl(data.getLinkDownload());

      List<DownloadHistoryItem> items = new ArrayList<>();
      history.setHistoryItems(items);

      for (SyrefenDownloadHistory downloadHistory:data.getRiwayatUnduh()) {
        DownloadHistoryItem item = new DownloadHistoryItem();
        item.setDownloadDate(downloadHistory.getTglUnduh());
        item.setDownloaderName(downloadHistory.getNamaPengunduh());
        items.add(item);
      }
    }

    return college;
  }

  @Override
  public void fetchReportDetail(String nop, Callback<DownloadHistories> callback) {
    createService().getDownloadHistory(nop).enqueue(new ResponseCallback<SyrefenListResponse>() {
      @Override
      public void onFailure(Call<SyrefenListResponse> call, Throwable t) {
        // Transport failures report only the exception's simple class name, such as
        // SocketTimeoutException, inside the request-failed message.
        callback.onError(resources.getString(
            R.string.msg_request_failed_with_reason, t.getClass().getSimpleName()));
      }

      @Override
      protected void onError(Call<SyrefenListResponse> call, Response<SyrefenListResponse> response) {
        // Non-success HTTP responses take their message from ApiErrorHandler.
        callback.onError(responseParser.getErrorMessage(response));
      }

      @Override
      protected void onSuccess(Call<SyrefenListResponse> call, Response<SyrefenListResponse> response) {
        SyrefenListResponse body = response.body();
        // An empty data list yields a DownloadHistories with no history entries.
        callback.onSuccess(mapToReportDetail(body));
      }
    });
  }
}
