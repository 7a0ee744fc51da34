/*
 * Validates a photo's location and capture time with two readers. AndroidX ExifInterface runs
 * first. Only if that result fails, metadata-extractor's ImageMetadataReader runs on a freshly
 * opened stream. Both paths reduce what they find to a date and a GpsLocation and share
 * createExifReadResult, which checks location presence, date presence, age and plausibility in
 * that order. On Android 10 and later the stream is opened through MediaStore.setRequireOriginal
 * so that location tags are not redacted. Read errors become a generic failure message, and
 * onPostExecute delivers the result to the listener.
 */
package id.go.evrazo.smartcity.jaki.report.task;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.lang.GeoLocation;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.exif.GpsDirectory;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.GpsLocation;
import id.go.evrazo.smartcity.jaki.report.model.ExifImageInfo;
import id.go.evrazo.smartcity.jaki.report.model.ExifReadResult;
import id.go.evrazo.smartcity.jaki.utils.LocationUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetadataReaderTask extends AsyncTask<Void, Void, ExifReadResult> {

    private static final Logger logger = LoggerFactory.getLogger(MetadataReaderTask.class);

    private Application application;
    private long maxPhotoAgeInMillis;
    private ExifReaderTask.ExifReaderListener listener;
    private Uri uri;
    private boolean loading;
    private long maxPhotoAgeInHour;

    public MetadataReaderTask(Application application, Uri uri, long maxPhotoAgeInHour,
                              ExifReaderTask.ExifReaderListener listener) {
        this.application = application;
        this.uri = uri;
        this.listener = listener;
        this.maxPhotoAgeInHour = maxPhotoAgeInHour;
        // 3,600,000 ms per hour; for example, 48 hours gives 172,800,000 ms.
        this.maxPhotoAgeInMillis = maxPhotoAgeInHour * 3600000L;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void onPostExecute(ExifReadResult exifReadResult) {
        this.listener.onExifReadResult(exifReadResult);
    }

    @Override
    protected ExifReadResult doInBackground(Void... voids) {
        this.loading = true;
        ExifReadResult result = readExif();
        // The fallback runs on any failure, including an old photo or an implausible location. The
        // second reader's result replaces the first, so its message is the one reported.
        if (!result.isSuccess()) {
            result = readMetadata();
        }

        this.loading = false;
        return result;
    }

    private InputStream openStream(Uri uri) throws FileNotFoundException {
        Uri originalUri;

        // From API 29, location EXIF tags are redacted unless the original is requested; on older
        // versions the URI is used as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            originalUri = MediaStore.setRequireOriginal(uri);
        } else {
            originalUri = uri;
        }

        logger.debug("URI: {}", uri);
        logger.debug("Original URI: {}", originalUri);

        // The returned stream belongs to the caller, which closes it in its finally block.
        return application.getContentResolver().openInputStream(originalUri);
    }

    private ExifReadResult readMetadata() {

        InputStream inputStream = null;
        ExifReadResult result;
        try {
            inputStream = openStream(uri);
            result = readMetadata(inputStream);
        } catch (IOException | ImageProcessingException | UnsupportedOperationException |
                NullPointerException e) {
            // I/O and decoding errors, UnsupportedOperationException and NullPointerException all
            // end as the generic read error, and the stream is still closed.
            logger.debug("Failed to decode exif metadata", e);
            result = ExifReadResult.failed(application.getString(R.string.error_can_not_read_photo));
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        return result;
    }

    private ExifReadResult readMetadata(InputStream inputStream) throws ImageProcessingException, IOException {
        Metadata metadata = ImageMetadataReader.readMetadata(inputStream);
        ExifSubIFDDirectory exifDirectory = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
        GpsDirectory gpsDirectory = metadata.getFirstDirectoryOfType(GpsDirectory.class);

        // The device's default time zone is used to interpret the EXIF date fields.
        TimeZone timeZone = TimeZone.getDefault();

        Date originalDate = exifDirectory != null ? exifDirectory.getDateOriginal(timeZone) : null;
        Date digitizedDate = exifDirectory != null ? exifDirectory.getDateDigitized(timeZone) : null;

        GeoLocation geoLocation = gpsDirectory != null ? gpsDirectory.getGeoLocation() : null;

        logger.debug("META Got orig date: {}", originalDate);
        logger.debug("META Got digit date: {}", digitizedDate);
        logger.debug("META Got location: {}", geoLocation);

        // DateTimeOriginal is preferred and DateTimeDigitized is the fallback. A missing GPS
        // directory or position yields a null location, which createExifReadResult reports first.
        return createExifReadResult(originalDate == null ? digitizedDate : originalDate,
                geoLocation != null ? new GpsLocation(geoLocation.getLatitude(), geoLocation.getLongitude()) : null);
    }

    private ExifReadResult readExif() {

        InputStream inputStream = null;
        ExifReadResult result;
        try {
            inputStream = openStream(uri);
            result = readExif(inputStream);
        } catch (IOException | UnsupportedOperationException | NullPointerException e) {
            logger.debug("Failed to decode exif metadata", e);
            result = ExifReadResult.failed(application.getString(R.string.error_can_not_read_photo));
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        return result;
    }

    private ExifReadResult readExif(InputStream inputStream) throws IOException {
        // A new formatter is made on each call with the English locale, so parsing does not depend
        // on the device locale.
        SimpleDateFormat exifDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH);

        ExifInterface exifInterface = new ExifInterface(inputStream);

        // Only TAG_DATETIME is read here, whereas the metadata path uses the original and
        // digitized dates.
        String exifDate = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
        double[] exifLocation = exifInterface.getLatLong();

        logger.debug("EXIF Date Time: {}", exifDate);
        logger.debug("EXIF Lat Long : {}", exifLocation);

        GpsLocation gpsLocation = null;
        // No GPS tags, or fewer than two coordinates, leave gpsLocation null.
        if (exifLocation != null && exifLocation.length >= 2) {
            gpsLocation = new GpsLocation(exifLocation[0], exifLocation[1]);
        }

        Date photoDate = null;
        if (exifDate != null) {
            try {
                photoDate = exifDateFormat.parse(exifDate);
            } catch (ParseException e) {
                logger.debug("Parse exif date failed", e);
            }
        }

        return createExifReadResult(photoDate, gpsLocation);
    }

    private ExifReadResult createExifReadResult(Date photoDate, GpsLocation gpsLocation) {
        // Checks run in a fixed order, so a photo that lacks both location and date reports the
        // missing location.
        if (gpsLocation == null) {
            return ExifReadResult.failed(application.getString(R.string.message_photo_geolocation_required));
        }

        if (photoDate == null) {
            return ExifReadResult.failed(application.getString(R.string.message_photo_time_unknown));
        }

        // A future-dated photo gives a negative difference and passes. With a 48-hour limit, a
        // photo 50 hours old gives 180,000,000 > 172,800,000 and fails.
        long timeDiff = System.currentTimeMillis() - photoDate.getTime();

        if (timeDiff > maxPhotoAgeInMillis) {
            return ExifReadResult.failed(application.getString(R.string.message_photo_to_old, maxPhotoAgeInHour));
        }

        // Plausibility is checked after age here, the reverse of ExifReaderTask, which decides the
        // message when both checks fail.
        if (!LocationUtil.isLikelyValidLocation(gpsLocation.getLatitude(), gpsLocation.getLongitude())) {
            return ExifReadResult.failed(application.getString(R.string.message_photo_geolocation_invalid));
        }

        ExifImageInfo exifImageInfo = new ExifImageInfo(uri);
        exifImageInfo.setLocation(gpsLocation);
        exifImageInfo.setCreatedDate(photoDate);

        return ExifReadResult.success(exifImageInfo);
    }
}
