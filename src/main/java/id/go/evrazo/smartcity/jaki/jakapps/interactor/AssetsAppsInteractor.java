/*
 * Loads the apps list from a JSON file bundled in the app's assets, on a background AsyncTask, and
 * reports the outcome to the listener on the main thread. doInBackground opens the asset as UTF-8
 * and has Gson parse it into a ServiceListResponse of AppItem, then copies its data into a new
 * list. On an I/O or parse failure it publishes a localized error through the progress channel,
 * which onProgressUpdate turns into onError, and returns null so that onPostExecute does not also
 * call onSuccess.
 */
package id.go.evrazo.smartcity.jaki.jakapps.interactor;

import android.app.Application;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.apiservice.GsonFactory;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.jakapps.model.AppItem;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation loading JakApps list from asset directory.
 */
public class AssetsAppsInteractor implements JakAppsInteractor {
    private static final Logger logger = LoggerFactory.getLogger(AssetsAppsInteractor.class);
    /**
     * This path is relative to the assets root and is opened through the Application's
     * AssetManager.
     */
    private static final String ASSETS_FILE = "jakapps/apps_list.json";

    private Application application;
    private Gson gson;

    public AssetsAppsInteractor(Application application) {
        this.application = application;
        this.gson = GsonFactory.createGson();
    }

    @Override
    public void getAppsList(ListInteractorListener<AppItem> listener) {
        AssetLoader loader = new AssetLoader(listener);
        // Each call builds a new AssetLoader, because an AsyncTask instance can be executed only
        // once.
        loader.execute();
    }

    class AssetLoader extends AsyncTask<Object, String, List<AppItem>> {
        private ListInteractorListener<AppItem> listener;

        public AssetLoader(ListInteractorListener<AppItem> listener) {
            this.listener = listener;
        }

        @Override
        protected List<AppItem> doInBackground(Object... args) {
            // Starts empty so a successful load returns a non-null list.
            List<AppItem> appsList = new ArrayList<>();
            // The try-with-resources closes the reader, and with it the asset stream, whether
            // parsing succeeds or throws.
            try (InputStreamReader in = new InputStreamReader(application.getAssets().open(ASSETS_FILE), StandardCharsets.UTF_8)) {
                // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson
                // builds AppItem objects for the data elements instead of generic maps.
                TypeToken<ServiceListResponse<AppItem>> token = new TypeToken<ServiceListResponse<AppItem>>() {};
                ServiceListResponse<AppItem> response = gson.fromJson(in, token.getType());
                List<AppItem> fromAsset = response.getData();
                appsList.addAll(Arrays.asList(fromAsset.toArray(new AppItem[0])));
            } catch (IOException | JsonParseException e) {
                logger.debug("Failed to load", e);
                // publishProgress carries the error to the main thread. The message is
                // error_internal filled in with the exception's simple class name, such as
                // IOException.
                publishProgress(application.getString(R.string.error_internal, e.getClass().getSimpleName()));
                // null marks failure for onPostExecute, so a listener gets either onError or
                // onSuccess from one load, never both.
                return null;
            }

            return appsList;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            listener.onError(values[0]);
        }

        @Override
        protected void onPostExecute(List<AppItem> appItems) {
            if (appItems != null) {
                // The total argument is null because the asset gives only the list, not a count.
                listener.onSuccess(appItems, null);
            }
        }
    }
}
