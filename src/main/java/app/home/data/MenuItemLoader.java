/*
 * Loads the menu from a JSON asset and turns it into a MenuItemList, delivering the result through
 * a Callback. load schedules a LoadTask on the feature provider's executor. The task opens the
 * asset named by a string resource, parses it with Gson into MenuResponse, and copies each entry
 * into a MenuItem along with its analytics, app, web and style parts. The outcome, success or
 * error, is posted to the provider's Handler, so the callback runs on that handler's thread and
 * not on the executor.
 */
package app.home.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.common.model.App;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Style;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;
import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.MenuItemList;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.service.Callback;

import app.feature.FeatureProviders;
import app.feature.FeatureProvider;

import app.beranda.resource.StringRes;

import app.image.options.StyleIds;

import app.menu5.MenuResponse;

import network.GsonProvider;

/**
 * Holds only the Application. A new LoadTask is created for each call to load, so concurrent loads
 * share no parsing state.
 */
public class MenuItemLoader implements MenuItemSource {

    private static final Logger LOG = LoggerFactory.getLogger(MenuItemLoader.class);

    private final Application application;

    public MenuItemLoader(Application application) {
        this.application = application;
    }

    /**
     * Returns at once. The callback is invoked later, through the provider's handler, after the
     * executor runs the task.
     */
    @Override
    public void load(Callback<MenuItemList> callback) {
        FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        LoadTask loadTask = new LoadTask(provider.getHandler(), callback);
        provider.getExecutorService().execute(loadTask);
    }

    /**
     * Runs on the executor thread. Results and errors are handed to the callback only through
     * handler.post.
     */
    class LoadTask implements Runnable {

        private final Callback<MenuItemList> callback;
        private final android.os.Handler handler;
        private final Gson gson;

        public LoadTask(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            // A fresh Gson instance is created for each task.
            this.gson = GsonProvider.createGson();
        }

        private void deliverResult(MenuItemList data) {
            callback.onSuccess(data);
        }

        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * Posting moves the error delivery from the executor thread to the handler's thread.
         */
        private void postError(String errorMessage) {
            handler.post(() -> deliverError(errorMessage));
        }

        /**
         * Returns the list on success. On an IO or JSON parse failure it returns null after an
         * error has been posted.
         */
        protected MenuItemList parseMenuItems() {
            List<MenuItem> menuItems = new ArrayList<>();
            FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
            Resources resources = featureProvider.getResources();
            // The asset's file name comes from a resource, so different resource sets can point to
            // different menu files.
            String jsonFile = resources.getString(StringRes.menuAssetFile);


            // try-with-resources closes the reader on every exit path, including the early return
            // on failure. The asset is decoded as UTF-8.
            try (Reader reader = new InputStreamReader(application.getAssets().open(jsonFile), StandardCharsets.UTF_8)) {
                MenuResponse menuResponse = gson.fromJson(reader, MenuResponse.class);
                // An asset that parses to null, such as an empty file, takes the same error path
                // as a malformed one.
                if (menuResponse == null || menuResponse.getData() == null) {
                    throw new JsonParseException("Menu data is missing");
                }
                MenuResponse.MenuItem2[] dataList = menuResponse.getData();
                // Only IO and JSON parse failures are caught below. A null data list is reported
                // as a parse failure; any other exception propagates out of run on the executor.
                for (MenuResponse.MenuItem2 data : dataList) {
                    MenuItem item = new MenuItem();
                    item.setLabel(data.getLabel());
                    item.setDescription(data.getDescription());
                    item.setType(data.getType());
                    item.setFeatureUri(data.getFeatureUri());
                    item.setIconUrl(data.getIconUrl());

                    // Analytics
                    AnalyticEvent analyticEvent = AnalyticsEventSource.toAnalyticEvent(data.getEvent());
                    item.setAnalyticEvent(analyticEvent);

                    // App
                    MenuResponse.AppInfo appInfo = data.getApp();
                    // The App and Web parts are set only when present, so item.getApp() and
                    // item.getWeb() can be null downstream.
                    if (appInfo != null) {
                        App app = new App(appInfo.getId(), appInfo.getStoreUrl());
                        item.setApp(app);

                    }

                    // Web
                    MenuResponse.WebLink webLink = data.getWeb();
                    if (webLink != null) {
                        Web web = new Web(webLink.getUrl(), webLink.getUrlOption());
                        item.setWeb(web);
                    }

                    // Style
                    Style style = new Style();
                    if (data.getStyle() != null) {
                        style.setListItem(data.getStyle().getListItem());
                    }
                    item.setStyle(style);

                    // Add
                    menuItems.add(item);
                }

            } catch (IOException | JsonParseException e) {
                LOG.warn("Failed to load", e);
                // The message is built from a resource and the exception's simple class name, for
                // example "JsonParseException".
                postError(application.getString(StyleIds.loadFailedMessage, e.getClass().getSimpleName()));
                return null;
            }

            // After a failure null is returned and run posts nothing further, so the callback
            // sees only onError.
            return new MenuItemList(menuItems);
        }

        /**
         * On success the whole list is delivered once through the handler. Nothing is delivered
         * here on failure, because parseMenuItems has already posted the error.
         */
        @Override
        public void run() {
            MenuItemList menuItems = parseMenuItems();
            if (menuItems != null) {
                handler.post(() -> deliverResult(menuItems));
            }
        }
    }

}
