/*
 * Collects feedback on a report and submits it in two stages: first each attached image is
 * uploaded in order, then the feedback is posted with the upload IDs. submitFeedback sets a
 * loading state, and uploadImage walks request.getMedia() by index. It recurses from each upload's
 * success callback, so uploads never overlap. An upload error posts an error state and ends the
 * chain without posting feedback. Once the index passes the last image, sendFeedback builds a
 * fresh request and posts it.
 */
package app.gallery;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.report5.ReportApi;
import app.report5.ReportRepository;
import app.report5.ResultCallback;
import app.service.ImageUploader;
import app.service.ImageUploaderImpl;
import app.service.UploadCallback;

import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFile;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.FeedbackImage;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReportFeedbackViewModel extends AndroidViewModel {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReportFeedbackViewModel.class);

    private final ReportApi repository;
    private final ImageUploader uploader;

    private final MutableLiveData<ReportFeedbackViewState> feedbackState;
    /**
     * Three placeholder images with null IDs, created once in the constructor; getImages returns
     * this same list.
     */
    private final List<FeedbackImage> images;

    public ReportFeedbackViewModel(@NonNull Application app) {
        this(app, new ReportRepository(app), new ImageUploaderImpl(app));
    }

    /**
     * Each placeholder has only its ID set, to null, and the count of 3 is fixed here.
     */
    private List<FeedbackImage> createEmptyImages() {
        List<FeedbackImage> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            FeedbackImage image = new FeedbackImage();
            image.setId(null);
            images.add(image);
        }

        return images;
    }

    private boolean isSubmitting() {
        ReportFeedbackViewState current = feedbackState.getValue();

        return current != null && current.isLoading();
    }

    /**
     * Always starts at index 0, so a retry after an error uploads every image again, each under a
     * new uploadId.
     */
    private void startSubmit(String reportId, ReportFeedbackRequest request) {
        uploadImage(reportId, request, request.getMedia(), 0);
    }

    /**
     * Runs only after every image in the list has uploaded, so each image carries the upload ID
     * set in uploadImage.
     */
    private void sendFeedback(String reportId, ReportFeedbackRequest reportFeedbackRequest, List<FeedbackImage> images) {
        feedbackState.postValue(ReportFeedbackViewState.loading());

        List<FeedbackImage> sentImages = new ArrayList<>();

        for (FeedbackImage image : images) {
            // Only the ID, location and from are carried over; the second constructor argument is
            // passed as null.
            FeedbackImage sentImage = new FeedbackImage(image.getId(), null, image.getLocation(), image.getFrom());
            sentImages.add(sentImage);
        }

        ReportFeedbackRequest request = new ReportFeedbackRequest();
        request.setRating(reportFeedbackRequest.getRating());
        request.setNotes(reportFeedbackRequest.getNotes());
        request.setMedia(sentImages);
        request.setImprovements(reportFeedbackRequest.getImprovements());

        repository.postFeedback(reportId, request, new ResultCallback<ReportFeedbackRequest>() {
            @Override
            public void onSuccess(ReportFeedbackRequest result) {
                feedbackState.postValue(ReportFeedbackViewState.success(result));
            }

            @Override
            public void onError(String message) {
                feedbackState.postValue(ReportFeedbackViewState.error(message));
            }
        });
    }

    private void uploadImage(final String reportId, final ReportFeedbackRequest request, final List<FeedbackImage> images, int index) {
        // Base case: an empty media list goes straight to sending. Example with two images: index
        // 0 succeeds, then index 1 succeeds, then index 2 equals the size and sendFeedback runs.
        if (index >= images.size()) {
            sendFeedback(reportId, request, images);

            return;
        }

        final FeedbackImage image = images.get(index);
        String filePath = image.getUrl();
        // Generated before the upload and stored on the image only on success; it is the ID the
        // feedback request carries.
        final String uploadId = UUID.randomUUID().toString();
        logger.debug("Uploading '{}' ... ", filePath);
        uploader.uploadImage(uploadId, Uri.parse(filePath), "report.feedback", new UploadCallback() {
            @Override
            public void onUnauthorized(String message) {
                // An unauthorized result is handled exactly like any other upload error.
                onError(message);
            }

            @Override
            public void onError(String message) {
                // Clears the ID and ends the chain. isSubmitting becomes false once this error
                // lands, which allows a new submit.
                image.setId(null);
                feedbackState.postValue(ReportFeedbackViewState.error(message));
            }

            @Override
            public void onSuccess(UploadedFile result) {
                image.setId(uploadId);

                // The next upload starts only from here, which keeps uploads strictly sequential.
                uploadImage(reportId, request, images, index + 1);
            }
        });
    }

    public List<FeedbackImage> getImages() {
        return images;
    }

    public LiveData<ReportFeedbackViewState> getFeedbackState() {
        return feedbackState;
    }

    public void submitFeedback(String reportId, ReportFeedbackRequest request) {
        // Ignores a second submit while the latest state is loading. The setValue below makes this
        // check effective at once and must run on the main thread.
        if (isSubmitting()) {
            return;
        }

        feedbackState.setValue(ReportFeedbackViewState.loading());

        startSubmit(reportId, request);
    }

    public ReportFeedbackViewModel(@NonNull Application app, ReportApi repository, ImageUploader uploader) {
        super(app);

        this.repository = repository;
        this.uploader = uploader;

        feedbackState = new MutableLiveData<>();

        images = createEmptyImages();
    }
}
