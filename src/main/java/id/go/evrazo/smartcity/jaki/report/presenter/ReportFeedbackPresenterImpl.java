/*
 * Loads the improvement options for a report feedback form and submits the feedback. send uploads
 * each attached image that has no id yet, one at a time through chained callbacks, and gives it a
 * new UUID once it is saved. It then posts a request built from the image ids, locations and
 * sources, and finally reloads the report to hand to the view. The sending flag blocks a second
 * send until the chain ends in success or an error. Improvement options are kept after the first
 * load, so later starts reuse them without a network call.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;
import android.net.Uri;

import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MediaInteractor;
import id.go.evrazo.smartcity.jaki.common.model.rest.Image;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportFeedbackInteractor;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.FeedbackImage;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.report.model.ReportImprovement;
import id.go.evrazo.smartcity.jaki.report.view.ReportFeedbackView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportFeedbackPresenterImpl implements ReportFeedbackPresenter {
    private static final Logger logger = LoggerFactory.getLogger(ReportFeedbackPresenterImpl.class);
    private Application application;
    private ReportFeedbackView view;
    private MediaInteractor mediaInteractor;
    private ReportFeedbackInteractor reportFeedbackInteractor;
    private ReportInteractor reportInteractor;
    private boolean sending;
    /**
     * Null until the options have loaded; start uses null to decide whether to fetch them.
     */
    private List<ReportImprovement> improvements;


    public ReportFeedbackPresenterImpl(Application application, ReportFeedbackView view, MediaInteractor mediaInteractor,
                                       ReportInteractor reportInteractor,ReportFeedbackInteractor reportFeedbackInteractor) {
        this.application = application;
        this.view = view;
        this.mediaInteractor = mediaInteractor;
        this.reportInteractor = reportInteractor;
        this.reportFeedbackInteractor = reportFeedbackInteractor;
    }

    @Override
    public void start() {
        view.showProgress(sending);
        if (improvements != null) {
            view.showImprovementOption(improvements);
        } else {
            loadImprovement();
        }
    }

    private void loadImprovement() {
        updateProgress(true);
        reportFeedbackInteractor.getReportImprovement(new ListInteractorListener<ReportImprovement>() {
            @Override
            public void onSuccess(List<ReportImprovement> dataList, String nextCursor) {
                improvements = dataList;
                view.showImprovementOption(improvements);
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                view.showCriticalMessage(message);
                updateProgress(false);
            }
        });
    }

    @Override
    public void send(String reportId, ReportFeedbackRequest reportFeedback) {
        if (sending) {
            return;
        }

        updateProgress(true);
        // Progress is set before the upload chain starts, and every exit of the chain clears it.
        mayUploadImages(reportId, reportFeedback);
    }

    private void mayUploadImages(String reportId, ReportFeedbackRequest reportFeedback) {
        uploadImageAndSend(reportId, reportFeedback, reportFeedback.getMedia(), 0);
    }

    /**
     * Works through the images by recursion on currentIndex. For images [A with an id, B without],
     * index 0 skips A, index 1 uploads B, and B's success recurses to index 2, which sends. An
     * empty list sends at once.
     */
    private void uploadImageAndSend(String reportId, ReportFeedbackRequest reportFeedback, List<FeedbackImage> images, int currentIndex) {
        // An id marks an image as uploaded. Such an image is skipped; reaching the end of the list
        // ends uploading and sends the feedback.
        if (currentIndex < images.size() && hasBeenUploaded(images.get(currentIndex))) {
            uploadImageAndSend(reportId, reportFeedback, images, currentIndex + 1);
        } else if (currentIndex < images.size()) {
            FeedbackImage feedbackImage = images.get(currentIndex);
            final String url = feedbackImage.getUrl();
            // A fresh id is made for each attempt and assigned to the image only after the save
            // succeeds, so an image whose upload failed is uploaded again on the next send.
            final String newImageId = UUID.randomUUID().toString();

            logger.debug("Uploading '{}' ... ", url);
            mediaInteractor.saveImage(newImageId, Uri.parse(url), "report.feedback", new AuthInteractorListener<Image>() {
                @Override
                public void onAuthorizationRequired(String message) {
                    // Authorization failures follow the ordinary error path.
                    onError(message);
                }

                @Override
                public void onSuccess(Image data) {
                    feedbackImage.setId(newImageId);
                    uploadImageAndSend(reportId, reportFeedback, images, currentIndex + 1);
                }

                @Override
                public void onError(String message) {
                    // With no id, hasBeenUploaded returns false, so a retry uploads this image
                    // again; images uploaded earlier are skipped.
                    feedbackImage.setId(null);
                    view.showMessage(message);
                    updateProgress(false);
                }
            });
        } else {
            sendFeedback(reportId, reportFeedback, images);
        }
    }

    private void sendFeedback(String reportId, ReportFeedbackRequest reportFeedback, List<FeedbackImage> images) {

        // Builds new image objects from the id, location and source, with null as the second
        // constructor argument; the caller's image objects are not replaced.
        List<FeedbackImage> media = new ArrayList<>();
        for (FeedbackImage image: images) {
            media.add(new FeedbackImage(image.getId(), null, image.getLocation(), image.getImageFrom()));
        }

        ReportFeedbackRequest request = new ReportFeedbackRequest();
        request.setRating(reportFeedback.getRating());
        request.setNotes(reportFeedback.getNotes());
        request.setMedia(media);
        request.setImprovements(reportFeedback.getImprovements());
        reportFeedbackInteractor.sendFeedback(reportId, request, new InteractorListener<ReportFeedbackRequest>() {
            @Override
            public void onSuccess(ReportFeedbackRequest response) {
                // Progress stays set until the reload answers; refreshReportDetail clears it.
                refreshReportDetail(reportId);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgress(false);
            }
        });
    }

    private void refreshReportDetail(String reportId) {
        // The feedback has already been accepted at this point, so a failed reload still reports
        // success to the view, with a null report.
        reportInteractor.getReportDetail(reportId, new InteractorListener<Report>() {
            @Override
            public void onSuccess(Report data) {
                view.onSentSuccess(data);
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                logger.debug("Failed to load report: {}", message);
                view.onSentSuccess(null);
                updateProgress(false);
            }
        });
    }

    /**
     * An image counts as uploaded when it has an id.
     */
    private boolean hasBeenUploaded(FeedbackImage feedbackImage) {
        return feedbackImage.getId() != null;
    }

    private void updateProgress(boolean loading) {
        this.sending = loading;
        view.showProgress(this.sending);
    }
}
