/*
 * Manages JPEG files in an app-specific external directory whose name comes from a string
 * resource. One method creates an empty, uniquely named file for a photo and returns it; the other
 * deletes the plain files in that directory. Both resolve the directory through
 * getExternalFilesDir, which returns null when shared storage is not available.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;

import id.go.evrazo.smartcity.jaki.R;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TempPhotoFileUtil {

    private static final Logger logger = LoggerFactory.getLogger(TempPhotoFileUtil.class);

    /**
     * Returns null when the directory is unavailable or the file cannot be created; createNewFile
     * returns false if the name already exists, so a UUID clash also gives null.
     */
    public static File createUniqueFile(Context context) {

        String tempDirName = context.getString(R.string.app_external_share_dir);
        File tempFileDir = context.getExternalFilesDir(tempDirName);
        if (tempFileDir == null) {
            logger.debug("getExternalFilesDir() returns null");
            return null;
        }

        if (!tempFileDir.exists()) {
            tempFileDir.mkdirs();
        }

        // Create an image file name
        String imageFileName = UUID.randomUUID().toString() + ".jpg";
        File unique = new File(tempFileDir, imageFileName);
        boolean created = false;
        try {
            created = unique.createNewFile();
        } catch (IOException e) {
            logger.debug("Can not create new file", e);
        }
        if (!created) {
            return null;
        }
        return unique;
    }

    public static void cleanUpImages(Context context) {

        String tempDirName = context.getString(R.string.app_external_share_dir);
        File tempFileDir = context.getExternalFilesDir(tempDirName);

        if (tempFileDir == null || !tempFileDir.exists()) {
            logger.debug("Shared directory is not exists yet");
            return;
        }

        File[] files = tempFileDir.listFiles();
        if (files == null) {
            return;
        }

        // Only top-level regular files are deleted; subdirectories and their contents stay.
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }

            logger.debug("Deleting: {}", file);
            file.delete();
        }
    }

}
