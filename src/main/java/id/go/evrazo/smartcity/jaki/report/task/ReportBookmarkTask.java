/*
 * Sends bookmark toggles for reports to the server after a short delay, then broadcasts the report
 * as the server returns it. toggleBookmarkLater flips the report's flag locally at once, puts an
 * entry on a queue shared by every instance, and starts one task per queued entry on the thread
 * pool. Each task sleeps for the like_bookmark_delay resource, takes one entry, calls the bookmark
 * or delete endpoint, refetches the report and hands it to onPostExecute on the UI thread. Error
 * text reaches the UI thread through publishProgress and onProgressUpdate.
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

public class ReportBookmarkTask extends AsyncTask<Object, String, Report> {
    private static final Logger logger = LoggerFactory.getLogger(ReportBookmarkTask.class);
    /**
     * Static, so every task shares it; a task polls whatever entry is at the head, not necessarily
     * the one queued when that task was started.
     */
    private static final Queue<ToggleQueueEntry> queue = new ConcurrentLinkedQueue<>();
    private Application application;
    private ReportDataUpdater reportDataUpdater;
    private RemoteMessage remoteMessage;
    private ErrorResponseDecoder responseDecoder;

    /**
     * The local flag is flipped before any request so the view can update at once. If an equal
     * entry is still waiting, removing it drops that pending toggle and no new task starts; the
     * task already started for it will then poll another entry or find the queue empty.
     */
    public static void toggleBookmarkLater(Application application, Report report) {
        String reportId = report.getId();
        boolean bookmarked = !report.isBookmarked();
        report.setBookmarked(bookmarked);

        ToggleQueueEntry entry = new ToggleQueueEntry(reportId, bookmarked);
        if (queue.remove(entry)) {
            logger.debug("Remove this entry. Queue already contains {}", reportId);
            return;
        }
        queue.offer(entry);

        ReportBookmarkTask task = new ReportBookmarkTask(application);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public ReportBookmarkTask(Application application) {
        this.application = application;
        this.reportDataUpdater = new ReportDataUpdater(application);
        this.remoteMessage = new RemoteMessage(application);
        this.responseDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    protected Report doInBackground(Object... objects) {
        logger.debug("Waiting before set bookmark...");
        // The wait gives toggleBookmarkLater time to withdraw an entry before any request is sent
        // for it.
        int delay = application.getResources().getInteger(R.integer.like_bookmark_delay);
        ThreadUtil.delay(delay);
        logger.debug("After waiting before set bookmark");

        ToggleQueueEntry entry = queue.poll();
        // Empty when entries were withdrawn or already taken by other tasks; returning null skips
        // the broadcast in onPostExecute.
        if (entry == null) {
            logger.debug("Queue is empty");
            return null;
        }

        Report result = null;

        String reportId = entry.getId();
        boolean like = entry.isEnabled();
        try {
            result = setBookmark(reportId, like);
        } catch (IOException | RuntimeException e) {
            // Network and runtime failures become a message for the user, and the null result
            // means no report is broadcast.
            publishProgress(responseDecoder.getMessageFromRetrofitException(e));
            logger.debug("Failed to toggle report", e);
        }
        return result;
    }

    private Report setBookmark(String reportId, boolean enable) throws IOException {
        ReportService service = createNetworkServiceWithToken();
        // Call.execute runs synchronously, which works here because this runs on the background
        // thread.
        Call<ServiceResponse<Id>> call = enable ? service.bookmark(reportId) : service.deleteBookmark(reportId);
        Response<ServiceResponse<Id>> response = call.execute();
        if (response.isSuccessful()) {
            response.body();
        } else {
            // A rejected toggle only reports its error; the report is still refetched so listeners
            // get the state the server holds.
            publishProgress(responseDecoder.getErrorMessage(response));
        }

        Call<ServiceResponse<Report>> reportCall = service.getReport(reportId);
        Response<ServiceResponse<Report>> reportResponse = reportCall.execute();
        // If the refetch fails the result is null and no change is broadcast, even when the toggle
        // itself succeeded.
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
        // Only the first message of each publishProgress call is broadcast.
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
