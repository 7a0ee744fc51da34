/*
 * Sends like and unlike toggles for reports after a short delay, then broadcasts the report as the
 * server returns it. toggleLikeLater flips the report's liked flag locally, queues an entry on a
 * queue shared by all instances and starts one task per queued entry on the thread pool. Each task
 * waits for the like_bookmark_delay resource, takes one entry, and uses a single ReportService for
 * both the toggle call and the report refetch. Error messages reach the UI thread through
 * publishProgress, and the refreshed report is broadcast in onPostExecute.
 */
package id.go.evrazo.smartcity.jaki.report.task;

import android.app.Application;
import android.os.AsyncTask;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.ToggleQueueEntry;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportService;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportDataUpdater;
import id.go.evrazo.smartcity.jaki.utils.RemoteMessage;
import id.go.evrazo.smartcity.jaki.utils.ThreadUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ReportLikeTask extends AsyncTask<Object, String, Report> {
    private static final Logger logger = LoggerFactory.getLogger(ReportLikeTask.class);
    /**
     * Static and shared by every task; tasks poll from the head in queue order, so a task may send
     * a different report's toggle than the one it was started for.
     */
    private static final Queue<ToggleQueueEntry> queue = new ConcurrentLinkedQueue<>();
    private Application application;
    private ReportDataUpdater reportDataUpdater;
    private RemoteMessage remoteMessage;
    private ErrorResponseDecoder responseDecoder;

    /**
     * If an equal entry is already waiting, removing it cancels that pending toggle and no new
     * task starts; the earlier task then polls another entry or finds the queue empty.
     */
    public static void toggleLikeLater(Application application, Report report) {
        String reportId = report.getId();
        boolean liked = !report.isLiked();
        report.setLiked(liked);

        ToggleQueueEntry entry = new ToggleQueueEntry(reportId, liked);
        if (queue.remove(entry)) {
            logger.debug("Remove this entry. Queue already contains {}", reportId);
            return;
        }
        queue.offer(entry);

        ReportLikeTask task = new ReportLikeTask(application);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public ReportLikeTask(Application application) {
        this.application = application;
        this.reportDataUpdater = new ReportDataUpdater(application);
        this.remoteMessage = new RemoteMessage(application);
        this.responseDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    protected Report doInBackground(Object... objects) {
        logger.debug("waiting before sending like");
        // Same delay resource as bookmarking; during it a further toggle can still withdraw the
        // queued entry.
        int delay = application.getResources().getInteger(R.integer.like_bookmark_delay);
        ThreadUtil.delay(delay);
        logger.debug("after waiting before sending like");

        ToggleQueueEntry entry = queue.poll();
        // Null when entries were withdrawn or taken by other tasks; returning null skips the
        // broadcast.
        if (entry == null) {
            logger.debug("no more data on queue...");
            return null;
        }

        Report result = null;

        String reportId = entry.getId();
        boolean like = entry.isEnabled();
        // Created once per task and reused for both calls in setLike.
        ReportService service = createNetworkServiceWithToken();
        try {
            result = setLike(service, reportId, like);
        } catch (IOException | RuntimeException e) {
            logger.debug("Failed to toggle report", e);
            // The decoded message is shown on the UI thread; the result stays null so nothing is
            // broadcast.
            publishProgress(responseDecoder.getMessageFromRetrofitException(e));
        }
        return result;
    }

    private Report setLike(ReportService service, String reportId, boolean enable) throws IOException {
        Call<ServiceResponse<Id>> call = enable ? service.like(reportId) : service.deleteLike(reportId);
        Response<ServiceResponse<Id>> response = call.execute();
        // A failed toggle only reports its error; the report is refetched anyway so listeners see
        // the state the server holds.
        if (!response.isSuccessful()) {
            publishProgress(responseDecoder.getErrorMessage(response));
        } else {
            response.body();
        }

        Call<ServiceResponse<Report>> reportCall = service.getReport(reportId);
        Response<ServiceResponse<Report>> reportResponse = reportCall.execute();
        // A failed refetch yields null and no broadcast, whatever happened to the toggle.
        if (!reportResponse.isSuccessful()) {
            return null;
        }
        return reportResponse.body().getData();
    }

    private ReportService createNetworkServiceWithToken() {
        return NetworkServiceFactory.createAutoRefreshService(application, ReportService.class);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (values.length > 0) {
            remoteMessage.broadcastMessage(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Report changedReport) {
        if (changedReport != null) {
            reportDataUpdater.broadcastReportChanged(changedReport);
        }
    }
}
