/*
 * Holds, across configuration changes, the location chosen for a gallery photo, whether that
 * location was confirmed, and an image index. inspectImage starts an ExifLocationReader on the
 * photo. The reader's listener posts its UploadResult into locationResult for observers. Only one
 * reader runs at a time: a new inspection is refused while the previous reader still reports
 * running. isLocationUsable compares the stored location's time with the current wall clock.
 */
package app.laporan.viewmodel2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.app.Application;
import android.location.Location;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.UploadResult;
import app.reportpreview.ExifLocationReader;
import app.reportpreview.PreviewCallback;
import app.resource.Colors;

public class GalleryLocationViewModel extends AndroidViewModel {

    private final static Logger LOG = LoggerFactory.getLogger(GalleryLocationViewModel.class);

    private Location location;
    private boolean locationConfirmed;
    private int imageIndex;

    private ExifLocationReader inspector;
    /**
     * locationResult is declared below this field, but it is only read when the reader calls back,
     * after construction has finished; postValue accepts that call from any thread.
     */
    private final PreviewCallback inspectListener = new PreviewCallback() {

        @Override
        public void onPreviewResult(UploadResult result) {
            locationResult.postValue(result);
        }
    };
    private final MutableLiveData<UploadResult> locationResult = new MutableLiveData<>();

    public GalleryLocationViewModel(Application app) {
        super(app);
    }

    public Location getLocation() {
        return location;
    }

    public LiveData<UploadResult> getLocationResult() {
        return locationResult;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    // a location is only usable while it is less than five minutes old
    public boolean isLocationUsable() {
        if (location == null) {
            return false;
        }
        // Example: a fix timed 240000 ms before now gives 240000 < 300000, so it is usable; a fix
        // exactly 300000 ms old is not.
        long locTime = location.getTime();
        long currTime = System.currentTimeMillis();
        boolean usable = currTime - locTime < 5 * 60 * 1000;
        LOG.debug("location usable: {}, location time: {}, curr time: {}", usable, locTime, currTime);
        return usable;
    }

    public void inspectImage(Uri photoUri) {
        LOG.debug("Inspecting gallery image: {}", photoUri);
        // A call made while a reader is running is dropped, not queued, so that later photo is not
        // inspected unless the caller asks again.
        if (inspector != null && inspector.isRunning()) {
            LOG.debug("Still loading");
            return;
        }
        // The preview size comes from an integer resource and is handed to the reader together
        // with the shared listener.
        int w = getApplication().getResources().getInteger(Colors.PREVIEW_SIZE_RES);
        inspector = new ExifLocationReader(getApplication(), photoUri, w, inspectListener);
        inspector.start();
    }

    public boolean isLocationConfirmed() {
        return locationConfirmed;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocationConfirmed(boolean locationConfirmed) {
        this.locationConfirmed = locationConfirmed;
    }

    // cycles through the indexes 0, 1 and 2
    public void advanceImageIndex() {
        // Example: from 2 the increment gives 3, which is reset to 0.
        imageIndex = imageIndex + 1;
        if (imageIndex > 2) {
            imageIndex = 0;
        }
    }
}
