/*
 * Starts a new thread that passes the context to CacheInitializer.deleteSharedFiles, so the caller
 * returns before that work finishes.
 */
package app.common3;

import android.content.Context;

public class BackgroundInitializer {
    private static void initCaches(Context context) {
        CacheInitializer.deleteSharedFiles(context);
    }

    public void warmUpInBackground(Context context) {
        new Thread(
            () -> initCaches(context)
        ).start();
    }
}
