/*
 * Submits a new report in two passes. The local photo is uploaded first through MediaInteractor,
 * and only after that succeeds is the report data, which references the uploaded image id, sent
 * through ReportInteractor. The loading flag stays set across both passes and blocks a second
 * submission until a callback ends the flow. An expired session in either pass routes the view to
 * its authorization handling with the same message. A successful submit sends a local broadcast
 * asking listening screens to refresh.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MediaInteractor;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.common.model.rest.Image;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.NewReport;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.rest.NewReportImage;
import id.go.evrazo.smartcity.jaki.report.view.NewReporView;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewReportPresenterImpl implements NewReportPresenter {

    private static final Logger logger = LoggerFactory.getLogger(NewReportPresenterImpl.class);

    private Application application;
    private NewReporView view;

    private LocalBroadcastManager broadcastManager;

    private ReportInteractor reportInteractor;
    private MediaInteractor mediaInteractor;

    private boolean loading;
    /**
     * Supplied by the caller and used as the report's id, so every submission from this presenter
     * carries the same value.
     */
    private String newReportUuid;

    public NewReportPresenterImpl(Application application, NewReporView view, ReportInteractor reportInteractor, MediaInteractor mediaInteractor, String newReportUuid) {
        this.application = application;
        this.newReportUuid = newReportUuid;
        this.view = view;
        this.reportInteractor = reportInteractor;
        this.mediaInteractor = mediaInteractor;
        this.broadcastManager = LocalBroadcastManager.getInstance(application);
    }

    @Override
    public void start() {
        this.view.showProgress(this.loading);
    }

    @Override
    public void sendNewReport(NewReportParam param) {
        // The flag is set in sendMedia and cleared only by a final callback of either pass.
        if (loading) {
            logger.debug("Still loading");
            return;
        }

        sendMedia(param);
    }

    private void sendMedia(final NewReportParam param) {
        // A fresh random id for the image upload, separate from the report id. Each attempt gets a
        // new one.
        final String uuid = UUID.randomUUID().toString();
        // Parsed before progress is set, so if parsing throws, loading stays false.
        final Uri localUri = Uri.parse(param.getLocalPhotoLocation());
        logger.debug("New Report Pass 1: Uploading image...");
        updateProgress(true);
        mediaInteractor.saveImage(uuid, localUri, "report.media", new AuthInteractorListener<Image>() {
            @Override
            public void onSuccess(Image result) {
                logger.debug("Image uploaded, with id: {}", result.getId());
                // Progress is not cleared here. It stays on while sendReport runs the second pass.
                sendReport(param, result);
            }

            @Override
            public void onAuthorizationRequired(String message) {
                logger.debug("Session expires: {}", message);
                updateProgress(false);
                view.onAuthRequired(application.getString(R.string.message_new_report_sesion_expires));
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }

    private void sendReport(NewReportParam param, Image image) {
        logger.debug("New Report Pass 2: Sending report data...");
        NewReport newReport = new NewReport();
        // The id comes from the constructor. Location, category, description and image source come
        // from param, and the image id comes from the upload result.
        newReport.setId(this.newReportUuid);
        newReport.setLocation(new Location(param.getLatitude(), param.getLongitude()));
        // Reads the category id directly, so param must carry a category.
        newReport.setCategoryId(param.getCategory().getId());
        newReport.setDescription(param.getDescription());
        NewReportImage newReportImage = new NewReportImage();
        newReportImage.setFrom(param.getImageFrom());
        newReportImage.setId(image.getId());
        newReport.setImage(newReportImage);

        this.reportInteractor.addNewReport(newReport, new AuthInteractorListener<Report>() {
            @Override
            public void onAuthorizationRequired(String message) {
                updateProgress(false);
                logger.debug("Session expires: {}", message);
                view.onAuthRequired(application.getString(R.string.message_new_report_sesion_expires));
            }

            @Override
            public void onSuccess(Report result) {
                // Progress is cleared before the refresh broadcast and the success notice to the
                // view.
                updateProgress(false);
                refreshReportList();
                view.showReportSent();
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }

    @Override
    public boolean isRunning() {
        // True from the start of the upload until a final callback of either pass.
        return this.loading;
    }

    private void updateProgress(boolean progress) {
        this.loading = progress;
        view.showProgress(loading);
    }

    private void refreshReportList() {
        // Sent through LocalBroadcastManager, so only receivers registered in this app for this
        // action get it.
        broadcastManager.sendBroadcast(new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH"));
    }
}
