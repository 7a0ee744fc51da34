/*
 * Manages image files in an app-specific external directory whose name comes from a string
 * resource. deleteSharedFiles removes the plain files there and counts the deletions that succeed.
 * createImageFile makes the directory when needed, then creates a new empty file with a random
 * UUID name and a .jpg extension. Both give an empty result, 0 or null, when external storage
 * yields no directory.
 */
package app.common3;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.image.options.StyleIds;

public final class CacheInitializer
{
	private static final Logger LOG = LoggerFactory.getLogger(CacheInitializer.class);

    /**
     * Deletes the files in the shared directory and returns how many were deleted.
     */
    public static int deleteSharedFiles(final Context context)
    {
        final String dirName = context.getString(StyleIds.sharedDirectory);
        // getExternalFilesDir returns null when shared storage is unavailable, and both methods
        // treat that as nothing to do.
        final File dir = context.getExternalFilesDir(dirName);
        if (dir == null)
        {
            LOG.debug("getExternalFilesDir() returns null");
            return 0;
        }
        if (!dir.exists())
        {
            LOG.debug("Shared directory is not exists yet");
            return 0;
        }
        // listFiles returns null on an I/O error or when the path is not a directory.
        final File[] files = dir.listFiles();
        if (files == null)
        {
            return 0;
        }
        int delCount = 0;
        for (final File file: files)
        {
            // Subdirectories are skipped, so they and their contents stay.
            if (file.isFile())
            {
                boolean deleteResult = file.delete();
                // Only successful deletions are counted; a failed one is just logged.
                if (deleteResult) ++delCount;
                LOG.debug("Deleting: {} -> {}", file, deleteResult);
            }
        }
        return delCount;
    }

    public static File createImageFile(final Context context)
    {
        final String dirName = context.getString(StyleIds.sharedDirectory);
        final File dir = context.getExternalFilesDir(dirName);
        if (dir == null)
        {
            LOG.debug("getExternalFilesDir() returns null");
            return null;
        }
        if (!dir.exists())
        {
            // If the directory cannot be made, createNewFile below throws IOException and null is
            // returned.
            dir.mkdirs();
        }
        final String fname = UUID.randomUUID().toString();
        final File file = new File(dir, fname + ".jpg");
        try
        {
            final boolean newFile = file.createNewFile();
            // createNewFile returns false when a file with that name already exists, and that case
            // also ends in null.
            if (newFile) return file;
        }
        catch (IOException ioexpt)
        {
            LOG.warn("Can not create new file", ioexpt);
        }
        return null;
    }
}
