/*
 * Reads a photo's capture time and GPS position from its metadata on a background thread and
 * checks them. The result is posted to a PreviewCallback through the feature provider's handler.
 * It first tries AndroidX ExifInterface and falls back to the metadata-extractor library when that
 * gives no successful result. Both readers end in buildResult. buildResult fails when the location
 * is missing, the date is missing, the photo is older than the allowed age, or the coordinates are
 * not finite. Otherwise it succeeds with an ImageInfo.
 */
package app.reportpreview;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.drew.imaging.ImageProcessingException;

import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.exif.GpsDirectory;

import com.drew.lang.GeoLocation;

import id.go.evrazo.smartcity.jaki.common.model.LatLong;

import com.drew.imaging.ImageMetadataReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.drew.metadata.Metadata;

import app.common3.DoubleUtils;
import app.common3.StreamUtils;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.model.ImageInfo;
import app.model.UploadResult;
import app.resource.ResourceIds;

public class ExifLocationReader implements Runnable {

    private static final Logger log = LoggerFactory.getLogger(ExifLocationReader.class);

    private final Application context;
    private final Uri uri;
    private final Handler handler;
    private final PreviewCallback callback;
    private final long maxAgeHours;
    private final long maxAgeMillis;
    /**
     * Set in start before the thread launches and cleared when reading finishes, so a second start
     * during a read is ignored.
     */
    private boolean running;

    public ExifLocationReader(Application context, Uri uri, long maxAgeHours, PreviewCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
        this.maxAgeHours = maxAgeHours;
        // maxAgeHours is a long, so the product stays in long arithmetic; 24 hours gives
        // 86,400,000 ms.
        this.maxAgeMillis = maxAgeHours * 60 * 60 * 1000L;
        this.handler = FeatureProviders.getFeatureProvider(context).getHandler();
    }

    /**
     * The checks run in a fixed order and the first one that fails decides the message. A photo
     * with no GPS reports the missing location even if its date is also absent.
     */
    private UploadResult buildResult(Date date, LatLong location) {

        if(location == null) {
            return UploadResult.failure(context.getString(ResourceIds.error_location_missing));
        }

        if(date == null) {
            return UploadResult.failure(context.getString(ResourceIds.error_date_missing));
        }

        // A date in the future gives a negative difference, so it passes the age check.
        if(System.currentTimeMillis() - date.getTime() > maxAgeMillis) {
            return UploadResult.failure(context.getString(ResourceIds.error_photo_too_old, maxAgeHours));
        }

        if(!DoubleUtils.areFinite(location.getLatitude(), location.getLongitude())) {
            return UploadResult.failure(context.getString(ResourceIds.error_location_invalid));
        }

        ImageInfo localIngfo = new ImageInfo(uri);
        localIngfo.setLocation(location);
        localIngfo.setCreatedDate(date);
        return UploadResult.successWith(localIngfo);
    }

    private UploadResult readMetadata() {
        running = true;

        // A successful ExifInterface result skips the second reader entirely.
        UploadResult result = readExifMetadata();

        // ExifInterface gave no usable result, try the metadata reader instead
        if(!result.isSuccess()) {
            result = readMetadataFallback();
        }

        running = false;
        return result;
    }

    private void deliverResult(UploadResult result) {
        callback.onPreviewResult(result);
    }

    /**
     * On Android Q and later, setRequireOriginal asks the media provider for the unredacted file.
     * Without it, location tags can be stripped from media read through MediaStore.
     */
    private InputStream openInputStream(Uri uri)  throws FileNotFoundException {
        Uri useUri = uri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            useUri = MediaStore.setRequireOriginal(uri);
        }

        log.debug("URI: {}", uri);
        log.debug("Original URI: {}", useUri);

        return context.getContentResolver().openInputStream(useUri);
    }


    private UploadResult readExifMetadata() {
        InputStream inputStream = null;
        UploadResult result;
        try {
            inputStream = openInputStream(uri);
            result = parseExifStream(inputStream);
        } catch (IOException | UnsupportedOperationException | NullPointerException e) {
            log.error("Failed to decode exif metadata", e);
            result = UploadResult.failure(context.getString(R.string.error_read_metadata));
        } finally {
            // Runs on both paths, including when opening failed and the stream is still null.
            StreamUtils.closeQuietly(inputStream);
        }

        return result;
    }

    private UploadResult parseExifStream(InputStream in) throws IOException {
        // Matches the EXIF DateTime layout of colons in the date part. The string carries no zone,
        // so it is parsed in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH);
        ExifInterface exifInterface = new ExifInterface(in);

        String dateTimeString = exifInterface.getAttribute("DateTime");
        // getLatLong returns null when the file has no usable GPS tags, which leaves the location
        // null and fails in buildResult.
        double[] latlong = exifInterface.getLatLong();

        log.debug("EXIF Date Time: {}", dateTimeString);
        log.debug("EXIF Lat Long : {}", latlong);

        LatLong location = null;
        Date date = null;

        if (latlong != null && latlong.length >= 2) {
            location = new LatLong(latlong[0], latlong[1]);
        }
        if (dateTimeString != null) {
            try {
                // A date that does not match the pattern is only logged; the date stays null and
                // is reported as missing.
                date = formatter.parse(dateTimeString);
            } catch (ParseException e) {
                log.error("Parse exif date failed", e);
            }
        }

        return buildResult(date, location);
    }

    /**
     * Opens a fresh stream, since the first reader's stream has already been consumed and closed.
     */
    private UploadResult readMetadataFallback() {
        InputStream inputStream = null;
        UploadResult result;
        try {
            inputStream = openInputStream(uri);
            result = parseMetadataStream(inputStream);
        } catch (IOException | ImageProcessingException | UnsupportedOperationException | NullPointerException e) {
            log.error("Failed to decode exif metadata", e);
            result = UploadResult.failure(context.getString(R.string.error_read_metadata));
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }

        return result;
    }

    private UploadResult parseMetadataStream(InputStream in) throws ImageProcessingException, IOException {
        Metadata metadata = ImageMetadataReader.readMetadata(in);

        ExifSubIFDDirectory date = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
        GpsDirectory gps = metadata.getFirstDirectoryOfType(GpsDirectory.class);

        TimeZone tz = TimeZone.getDefault();

        // Both EXIF dates are read from the sub-IFD directory and interpreted in the default time
        // zone; a missing directory yields null for both.
        Date createdDate = date != null ? date.getDateOriginal(tz) : null;
        Date digiDate = date != null ? date.getDateDigitized(tz) : null;
        GeoLocation geoLocation = gps != null ? gps.getGeoLocation() : null;

        log.debug("META Got orig date: {}", createdDate);
        log.debug("META Got digit date: {}", digiDate);
        log.debug("META Got location: {}", geoLocation);


        // Falls back to the digitized date when the file has no original capture date.
        if (createdDate == null) {
            createdDate = digiDate;
        }

        LatLong location = null;
        if (geoLocation != null) {
            location = new LatLong(geoLocation.getLatitude(), geoLocation.getLongitude());
        }

        return buildResult(createdDate, location);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if(running) {
            log.warn("Already started and still running");
            return;
        }

        running = true;
        Thread th = new Thread(this);
        th.start();
    }

    @Override
    public void run() {
        UploadResult result = readMetadata();

        handler.post(() -> deliverResult(result));
    }
}
