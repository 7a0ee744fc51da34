/*
 * Reads the photo at a content URI on a background thread and checks that its EXIF data holds a
 * plausible GPS position and a capture time within a given number of hours. doInBackground opens
 * the stream, and readExif checks location presence, location plausibility, the date and then the
 * age. It returns the first failure as a localized message, or an ExifImageInfo on success.
 * onPostExecute hands the result to the listener on the main thread, and the stream is closed on
 * every path.
 */
package id.go.evrazo.smartcity.jaki.report.task;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.GpsLocation;
import id.go.evrazo.smartcity.jaki.report.model.ExifImageInfo;
import id.go.evrazo.smartcity.jaki.report.model.ExifReadResult;
import id.go.evrazo.smartcity.jaki.utils.LocationUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExifReaderTask extends AsyncTask<Void, Void, ExifReadResult> {

    private static final Logger logger = LoggerFactory.getLogger(ExifReaderTask.class);

    private Application application;
    /**
     * Matches the colon-separated EXIF DateTime layout; parsing uses the device's default time
     * zone and locale.
     */
    private SimpleDateFormat exifDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    private long maxPhotoAgeInMillis;
    private ExifReaderListener listener;
    private Uri uri;
    /**
     * Set to true around the read in doInBackground and exposed through isLoading.
     */
    private boolean loading;
    private long maxPhotoAgeInHour;

    public ExifReaderTask(Application application, Uri uri, long maxPhotoAgeInHour, ExifReaderListener listener) {
        this.application = application;
        this.uri = uri;
        this.listener = listener;
        this.maxPhotoAgeInHour = maxPhotoAgeInHour;
        // Converts hours to milliseconds in long arithmetic; 24 hours gives 24 × 3,600,000 =
        // 86,400,000 ms.
        this.maxPhotoAgeInMillis = maxPhotoAgeInHour * 1000 * 60 * 60;
    }

    @Override
    protected void onPostExecute(ExifReadResult exifReadResult) {
        this.listener.onExifReadResult(exifReadResult);
    }

    @Override
    protected ExifReadResult doInBackground(Void... voids) {
        this.loading = true;
        ExifReadResult exifReadResult = getMetadataFromExif(application, uri);
        this.loading = false;
        return exifReadResult;
    }

    public boolean isLoading() {
        return this.loading;
    }

    private ExifReadResult getMetadataFromExif(Context context, Uri uri) {

        InputStream inputStream = null;
        ExifReadResult result;
        try {
            inputStream = openImage(context, uri);
            result = readExif(uri, inputStream);
        } catch (IOException e) {
            // Any I/O failure, including a null stream turned into IOException by openImage,
            // becomes a generic read-error result instead of an exception.
            logger.debug("Can not open photo", e);
            result = ExifReadResult.failed(context.getString(R.string.error_can_not_read_photo));
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        return result;
    }

    private InputStream openImage(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null; turning that into IOException sends it through the same
        // failure path as other open errors.
        if (inputStream == null) {
            throw new IOException("Failed to open image content");
        }

        return inputStream;
    }

    private ExifReadResult readExif(Uri uri, InputStream inputStream) throws IOException {
        ExifInterface exifInterface = new ExifInterface(inputStream);

        String exifDate = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
        double[] exifLocation = exifInterface.getLatLong();

        logger.debug("Exif Date Time: {}", exifDate);
        logger.debug("Exif LatLong: {}", exifLocation);

        // getLatLong returns null when GPS tags are absent, and the length check guards against a
        // short array.
        if (exifLocation == null || exifLocation.length < 2) {
            return ExifReadResult.failed(application.getString(R.string.message_photo_geolocation_required));
        }

        double latitude = exifLocation[0];
        double longitude = exifLocation[1];

        // The order of checks decides the message: a missing location is reported before an
        // implausible one, and both are reported before any date problem.
        if (!LocationUtil.isLikelyValidLocation(latitude, longitude)) {
            return ExifReadResult.failed(application.getString(R.string.message_photo_geolocation_invalid));
        }

        Date photoDate = null;
        // A missing or unparsable DateTime leaves photoDate null, which is reported as an unknown
        // time.
        if (exifDate != null) {
            try {
                photoDate = exifDateFormat.parse(exifDate);
            } catch (ParseException e) {
                logger.debug("Parse exif date failed", e);
            }
        }

        logger.debug("Photo date: {}", photoDate);

        if (photoDate == null) {
            return ExifReadResult.failed(application.getString(R.string.message_photo_time_unknown));
        }

        // Age in milliseconds. A future-dated photo gives a negative difference and passes. With a
        // 24-hour limit, a photo taken 25 hours ago gives 90,000,000 > 86,400,000 and fails.
        long timeDiff = System.currentTimeMillis() - photoDate.getTime();

        if (timeDiff > maxPhotoAgeInMillis) {
            // The hour limit is passed as a format argument so the message can show it.
            return ExifReadResult.failed(application.getString(R.string.message_photo_to_old, maxPhotoAgeInHour));
        }

        ExifImageInfo exifImageInfo = new ExifImageInfo(uri);
        exifImageInfo.setLocation(new GpsLocation(exifLocation[0], exifLocation[1]));
        exifImageInfo.setCreatedDate(photoDate);

        return ExifReadResult.success(exifImageInfo);
    }

    /**
     * Callback that both reader tasks use to deliver the final result on the main thread.
     */
    public interface ExifReaderListener {

        void onExifReadResult(ExifReadResult result);
    }
}
