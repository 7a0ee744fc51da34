/*
 * Loads the menu category list from a bundled JSON asset on a background executor and hands the
 * outcome to the caller on a handler. load builds a MenuLoadTask from the feature provider's
 * handler and submits it to that provider's executor service. The task opens the asset named by a
 * string resource, parses it with Gson as a BannerList and turns each entry into a MenuCategory.
 * It then posts either the finished list or a formatted error message to the handler.
 */
package category;

import android.app.Application;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.banner2.BannerList;
import app.beranda.resource.StringRes;
import app.common3.AssetRepository;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.service.Callback;

import network.GsonProvider;

public class AssetMenuCategorySource implements MenuCategorySource {

    private static final Logger logger = LoggerFactory.getLogger(AssetMenuCategorySource.class);

    private final Application application;
    private final AssetRepository menuLoader;

    public AssetMenuCategorySource(Application application) {
        this.application = application;
        menuLoader = new AssetRepository(application);
    }

    @Override
    public void load(Callback<MenuCategoryList> callback) {
        // The provider is looked up on each call, so the handler and executor come from whatever
        // it returns at that moment.
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        MenuLoadTask task = new MenuLoadTask(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(task);
    }

    /**
     * Inner (non-static) class so the task can read the outer application to resolve the asset
     * name and open assets.
     */
    class MenuLoadTask implements Runnable {

        private final Handler handler;

        private final Callback<MenuCategoryList> callback;

        /**
         * A fresh Gson from GsonProvider is built for every task, not shared between loads.
         */
        private final Gson gson;

        public MenuLoadTask(Handler handler, Callback<MenuCategoryList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        /**
         * deliverResult and deliverError call the callback directly and are reached only through
         * handler.post, so the callback runs on the handler's thread rather than the executor
         * thread.
         */
        private void deliverResult(MenuCategoryList result) {
            callback.onSuccess(result);
        }

        private void deliverError(String message) {
            callback.onError(message);
        }

        private void postError(String message) {
            handler.post(() -> deliverError(message));
        }

        /**
         * Runs on the executor thread. On an IO or JSON failure it posts the error itself and
         * returns null, so run knows not to post a success as well.
         */
        protected MenuCategoryList parseMenu() {
            List<MenuCategory> menuCategories = new ArrayList<>();
            String fileName = FeatureProviders.getFeatureProvider(application).getResources().getString(StringRes.MENU_ASSET_PATH);
            // try-with-resources closes the asset stream whether parsing succeeds or throws.
            try (Reader reader = new InputStreamReader(application.getAssets().open(fileName), StandardCharsets.UTF_8)) {
                BannerList list = gson.fromJson(reader, BannerList.class);
                for (BannerList.Banner2 menu : list.getData()) {
                    MenuCategory menuCategory = new MenuCategory(
                            menu.getId(),
                            menu.getLabel(),
                            menu.getFeatureUri(),
                            menu.getIconUrl(),
                            AnalyticsEventSource.toAnalyticEvent(menu.getEvent()));
                    menuCategories.add(menuCategory);
                }
            } catch (IOException | JsonParseException exc) {
                logger.warn("Failed to load", exc);
                // The message resource is formatted with the exception's simple class name, for
                // example "IOException" or "JsonSyntaxException".
                postError(application.getString(StyleIds.LOAD_ERROR_MESSAGE, exc.getClass().getSimpleName()));
                return null;
            }
            return new MenuCategoryList(menuCategories);
        }

        @Override
        public void run() {
            MenuCategoryList result = parseMenu();
            // A null result means the error was already posted, so only a non-null list is
            // delivered.
            if (result != null) {
                handler.post(() -> deliverResult(result));
            }
        }
    }
}
