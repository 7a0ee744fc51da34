/*
 * Supplies the collaboration list from a JSON asset bundled with the app, loaded on an AsyncTask.
 * doInBackground parses the asset with Gson into a ServiceListResponse and sorts the items by
 * label. onPostExecute then hands the sorted items to the listener on the main thread. On an
 * IOException, the formatted error goes through publishProgress so onError runs on the main
 * thread, and doInBackground returns null so onPostExecute skips onSuccess.
 */
package id.go.evrazo.smartcity.jaki.collaboration.interactor;

import android.app.Application;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;
import id.go.evrazo.smartcity.jaki.common.apiservice.GsonFactory;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AssetsCollaborationInteractor implements CollaborationInteractor {

    private static final Logger logger = LoggerFactory.getLogger(AssetsCollaborationInteractor.class);

    private static final String ASSETS_FILE = "collaboration/collaboration_list.json";

    private Application application;
    private Gson gson;

    public AssetsCollaborationInteractor(Application application) {
        this.application = application;
        // One Gson instance is built per interactor and reused by every load.
        this.gson = GsonFactory.createGson();
    }


    @Override
    public void getCollaborationList(ListInteractorListener<CollaborationItem> listener) {
        // A fresh task is created per request because an AsyncTask instance can be executed only
        // once.
        AssetLoader loader = new AssetLoader(listener);

        loader.execute();
    }

    class AssetLoader extends AsyncTask<Object, String, List<CollaborationItem>> {

        private ListInteractorListener<CollaborationItem> listener;

        public AssetLoader(ListInteractorListener<CollaborationItem> listener) {
            this.listener = listener;
        }

        @Override
        protected List<CollaborationItem> doInBackground(Object... objects) {
            List<CollaborationItem> list = new ArrayList<>();

            // Try-with-resources closes the reader and asset stream whether parsing succeeds or
            // fails. The charset is fixed to UTF-8 rather than the platform default.
            try (Reader reader = new InputStreamReader(application.getAssets().open(ASSETS_FILE), StandardCharsets.UTF_8)) {
                ServiceListResponse<CollaborationItem> response = gson.fromJson(
                        reader,
                        new TypeToken<ServiceListResponse<CollaborationItem>>() {}.getType());

                CollaborationItem[] newList = response.getData()
                        .toArray(new CollaborationItem[0]);

                // String.compareTo is case-sensitive, so uppercase letters sort before lowercase,
                // e.g. "Zoo" comes before "apple".
                Arrays.sort(newList, (o1, o2) -> o1.getLabel().compareTo(o2.getLabel()));

                list.addAll(Arrays.asList(newList));
            } catch (IOException e) {
                logger.debug("Failed to load", e);

                // The message is formatted with the exception's simple class name, e.g.
                // "FileNotFoundException" when the asset is absent. Publishing it as progress
                // moves the onError call onto the main thread.
                publishProgress(application.getString(R.string.error_internal, e.getClass().getSimpleName()));
                return null;
            }

            return list;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            listener.onError(values[0]);
        }

        @Override
        protected void onPostExecute(List<CollaborationItem> items) {
            // A null result means the error was already reported from onProgressUpdate, so success
            // must not also be signalled.
            if (items == null) {
                return;
            }
            listener.onSuccess(items, null);
        }
    }
}
