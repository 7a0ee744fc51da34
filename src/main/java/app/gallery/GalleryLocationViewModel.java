/*
 * Holds state for picking a gallery image: a caller-set location with a freshness check, a loading
 * flag, a wrapping attempt counter, and an ExifLocationReader whose callback posts each
 * UploadResult to LiveData. inspectImage starts at most one reader at a time, and observers of
 * getResult receive whatever that reader reports.
 */
package app.gallery;

import android.app.Application;
import android.location.Location;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.model.UploadResult;
import app.reportpreview.ExifLocationReader;
import app.reportpreview.PreviewCallback;
import app.resource.IntegerIds;

public class GalleryLocationViewModel extends AndroidViewModel {

    private static final Logger log = LoggerFactory.getLogger(GalleryLocationViewModel.class);

    public GalleryLocationViewModel(Application application) {
        super(application);
    }

    private boolean loading;
    private ExifLocationReader imageTask;
    private Location location;
    private int attempts;

    private final PreviewCallback imageCallback = new PreviewCallback() {
        @Override
        public void onPreviewResult(UploadResult preview) {
            // postValue lets the reader call back on any thread; result is already assigned by
            // then, since the callback is only handed out by inspectImage after construction.
            result.postValue(preview);
        }
    };

    private final MutableLiveData<UploadResult> result = new MutableLiveData<>();

    public Location getLocation() {
        return location;
    }

    public LiveData<UploadResult> getResult() {
        return result;
    }

    public int getAttempts() {
        return attempts;
    }

    public boolean isLocationUsable() {
        if (location == null) return false;
        long locTime = location.getTime();
        long nowTime = System.currentTimeMillis();
        // 5 minutes
        boolean success = nowTime - locTime < 1000 * 60 * 5;
        log.debug("location usable: {}, location time: {}, curr time: {}", success, locTime, nowTime);
        return success;
    }

    public void inspectImage(Uri uri) {
        log.debug("Inspecting gallery image: {}", uri);
        // A call made while a reader is still running is dropped, not queued.
        if (imageTask != null && imageTask.isRunning()) {
            log.debug("Still loading");
            return;
        }

        int minutes = getApplication().getResources().getInteger(IntegerIds.imageInspection);
        imageTask = new ExifLocationReader(getApplication(), uri, minutes, imageCallback);
        imageTask.start();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void nextAttempt() {
        attempts++;
        // Successive calls give 1, 2, 0, 1, and so on.
        if (attempts > 2) {
            attempts = 0;
        }
    }
}
