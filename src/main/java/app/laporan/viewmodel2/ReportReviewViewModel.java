/*
 * Submits a new report in two passes: first the local photo is uploaded, then the report data is
 * sent with the uploaded file's id. submit checks for a progress state and hands off to
 * uploadImage, which sets the loading state and calls the uploader. The upload's success callback
 * passes the result to sendReport, whose callback posts the report response or an error message.
 * confirmReview separately posts a loading state followed by a privacy request state.
 */
package app.laporan.viewmodel2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import analytics.Analytics;
import analytics.AnalyticsFactory;
import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceIds;
import app.report8.NewReportRepository;
import app.report8.NewReportRepositoryImpl;
import app.report8.ResultCallback;
import app.service.ImageUploader;
import app.service.ImageUploaderImpl;
import app.service.UploadCallback;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFile;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReport;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.TinjauLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.rest.NewReportImage;
import reportresponse.NewReportResponse;

import java.util.UUID;

public class ReportReviewViewModel extends AndroidViewModel implements ReportReviewContract {

    private final static Logger LOG = LoggerFactory.getLogger(ReportReviewViewModel.class);

    private final NewReportRepository service;
    private final ImageUploader uploader;
    /**
     * Created once per view model, so a repeated submit from the same instance, for example after
     * an upload error, sends the same report id, while each upload gets a fresh file id.
     */
    private final String sessionId;

    private final MutableLiveData<TinjauLaporanViewState> state;
    private final Analytics tracker;

    public ReportReviewViewModel(Application app) {
        this(app, new NewReportRepositoryImpl(app), new ImageUploaderImpl(app));
    }

    public ReportReviewViewModel(Application app, NewReportRepository service, ImageUploader uploader) {
        super(app);
        this.service = service;
        this.uploader = uploader;
        this.sessionId = UUID.randomUUID().toString();
        this.state = new MutableLiveData<>();
        this.tracker = AnalyticsFactory.create(app);
    }

    private boolean isLoading() {
        TinjauLaporanViewState currentState = state.getValue();
        return currentState != null && currentState.isProgress();
    }

    @Override
    public void submit(final NewReportParam param) {

        // uploadImage sets the progress state synchronously, so a second submit made straight
        // after the first returns here.
        if (isLoading()) {
            LOG.debug("Still loading");
            return;
        }
        uploadImage(param);
    }

    @Override
    public LiveData<TinjauLaporanViewState> getState() {
        return state;
    }

    @Override
    public void confirmReview(Boolean privateReport) {
        // The two posts are back to back, and LiveData delivers only the latest pending posted
        // value, so observers may get the privacy request without the loading state before it.
        if (isLoading()) return;
        state.postValue(TinjauLaporanViewState.loading());
        state.postValue(TinjauLaporanViewState.requestPilihPrivacy(privateReport));
    }

    private void uploadImage(final NewReportParam param) {
        String fileId = UUID.randomUUID().toString();
        Uri fileUri = Uri.parse(param.getLocalPhotoLocation());
        LOG.debug("New Report Pass 1: Uploading image...");

        // setValue makes the loading state current before the upload starts, so a repeat submit is
        // blocked at once.
        state.setValue(TinjauLaporanViewState.loading());
        uploader.uploadImage(fileId, fileUri, "report.media", new UploadCallback() {

            @Override
            public void onUnauthorized(String message) {
                LOG.debug("Session expires: {}", message);
                String expiredMessage = getApplication().getString(ResourceIds.SESSION_EXPIRED_MESSAGE);
                // An expired session becomes an auth request carrying a localized message from
                // resources, rather than a snack message.
                state.postValue(TinjauLaporanViewState.requestAuth(expiredMessage));
            }

            @Override
            public void onError(String message) {
                state.postValue(TinjauLaporanViewState.snackMessage(message));
            }

            @Override
            public void onSuccess(UploadedFile result) {
                LOG.debug("Image uploaded, with id: {}", result.getId());
                // Only a successful upload leads to the second pass; on unauthorized or error
                // results the flow ends with the state posted in those callbacks.
                sendReport(param, result);
            }
        });
    }

    private void sendReport(NewReportParam param, UploadedFile uploadedFile) {

        LOG.debug("New Report Pass 2: Sending report data...");
        // The report reuses the session id, builds its description through buildDisplayText with
        // the application context, and copies the privacy flag from the parameters.
        NewReport report = new NewReport();
        report.setId(sessionId);
        report.setLocation(new Location(param.getLatitude(), param.getLongitude()));
        report.setCategoryId(param.getCategory().getId());
        report.setDescription(param.buildDisplayText(getApplication()));
        report.setPrivate(param.getPrivateReport());

        // The image part carries only the uploaded file's id and the image source stored in the
        // parameters, not the file itself.
        NewReportImage image = new NewReportImage();
        image.setFrom(param.getImageFrom());
        image.setId(uploadedFile.getId());

        report.setImage(image);
        service.submitReport(report, new ResultCallback<NewReportResponse>() {

            @Override
            public void onSuccess(NewReportResponse response) {
                state.postValue(TinjauLaporanViewState.withNewReportResponse(response));
            }

            @Override
            public void onError(String message) {
                state.postValue(TinjauLaporanViewState.snackMessage(message));
            }
        });
    }
}
