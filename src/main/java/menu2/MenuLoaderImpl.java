/*
 * Builds the menu list from a JSON asset off the calling thread. loadMenus hands a LoadMenuTask to
 * the feature provider's executor. The task parses the asset with Gson and flattens it into
 * category headers, each followed by its items. It then posts either the list or an error message
 * back through the provider's handler, so the callback runs on that handler's thread.
 */
package menu2;

import android.app.Application;
import android.os.Handler;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.beranda.resource.StringRes;
import app.service.Callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.listmenu.model.MenuItemList;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import model2.MenuResponse;

import network.GsonProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuLoaderImpl implements MenuLoader {

    private static final Logger logger = LoggerFactory.getLogger(MenuLoaderImpl.class);

    private final Application application;

    public MenuLoaderImpl(Application application) {
        this.application = application;
    }

    @Override
    public void loadMenus(Callback<MenuItemList> callback) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        // The handler and the executor come from the same feature provider: work runs on the
        // executor, and results return on the handler.
        LoadMenuTask task = new LoadMenuTask(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(task);
    }

    /**
     * Reads the menu asset in the background and posts the result through the handler.
     */
    class LoadMenuTask implements Runnable {
        private final Handler handler;
        private final Gson gson;

        private final Callback<MenuItemList> callback;

        public LoadMenuTask(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            // Each task gets its own Gson instance from GsonProvider.
            this.gson = GsonProvider.createGson();
        }

        /**
         * Scans every entry for each category, so the work grows with categories times entries.
         * Entries whose category id matches no category are never added.
         */
        private void addMatchingItems(String categoryId, MenuResponse.MenuEntry[] dataList,
                                      List<MenuItem> output) {
            for (MenuResponse.MenuEntry entry : dataList) {
                if (entry.getCategoryId().equals(categoryId)) {
                    MenuItem menuItem = MenuItem.createFeature(
                            entry.getLabel(), entry.getDescription(),
                            entry.getFeatureUri(), entry.getIconUrl(),
                            AnalyticsEventSource.toAnalyticEvent(entry.getEvent()));
                    output.add(menuItem);
                }
            }
        }

        private void deliverResult(MenuItemList result) {
            callback.onSuccess(result);
        }

        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * Posting makes onError run on the handler's thread, the same thread that receives success
         * results.
         */
        private void postError(String errorMessage) {
            handler.post(() -> deliverError(errorMessage));
        }

        protected MenuItemList loadFromAssets() {
            List<MenuItem> categories = new ArrayList<>();

            FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
            // The asset path is a string resource read through the feature provider's resources.
            String assetPath = featureProvider.getResources().getString(StringRes.menu_asset);

            // try-with-resources closes the reader on both success and failure, and the asset is
            // decoded as UTF-8.
            try (Reader reader = new InputStreamReader(application.getAssets().open(assetPath), StandardCharsets.UTF_8)) {
                MenuResponse response = gson.fromJson(reader, MenuResponse.class);
                // With categories A then B and entries a1(A), b1(B), a2(A), the output is A, a1,
                // a2, B, b1: category order comes from the categories array, and item order from
                // the data array.
                for (MenuResponse.MenuCategory2 category : response.getCategories()) {
                    MenuItem newCategory = MenuItem.createCategory(category.getLabel());
                    categories.add(newCategory);
                    addMatchingItems(category.getId(), response.getData(), categories);
                }
            } catch (IOException | JsonParseException e) {
                logger.error("Failed to load", e);
                // The error text carries only the exception's simple class name, while the full
                // exception goes to the log.
                postError(application.getString(StyleIds.error_load_failed, e.getClass().getSimpleName()));
                return null;
            }
            return new MenuItemList(categories);
        }

        @Override
        public void run() {
            MenuItemList resultList = loadFromAssets();
            // On failure the error has already been posted, so only onError is called.
            if (resultList == null) {
                return;
            }

            // deliver on the handler's thread
            handler.post(() -> deliverResult(resultList));
        }
    }
}
