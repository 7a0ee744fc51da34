/*
 * Deletes temporary images on a background thread.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Delete temporary images.
 */
public class ImageCleanUpTask extends AsyncTask<Context, Object, Void> {

    public void start(Context context) {
        // Runs on the shared thread pool rather than the serial default executor, so it does not
        // wait behind other AsyncTasks.
        this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    @Override
    protected Void doInBackground(Context... contexts) {
        // Only the first context passed to execute is used.
        TempPhotoFileUtil.cleanUpImages(contexts[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {}

}
