/*
 * Builds menu and persona lists from JSON assets bundled with the app and hands them to callbacks.
 * Each public load method looks up a FeatureProvider for the application, wraps the callback in a
 * Runnable task together with the provider's Handler, and submits that task to the provider's
 * executor. The task opens the asset named by a string resource, parses it with Gson into a
 * catalog type, converts the entries into MenuItem or MenuPersona objects, and posts the outcome
 * back through the Handler. The five item tasks share one conversion scheme and differ only in
 * asset key and catalog class.
 */
package menu;

import android.app.Application;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.beranda.common.model.App;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Style;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;
import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItemList;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersona;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersonaList;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.beranda.resource.StringRes;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.menu.model.BannerCatalog;
import app.menu.model.MenuCatalog;
import app.menu.model.MenuCatalogAlt;
import app.menu.model.MenuCatalogFourth;
import app.menu.model.MenuCatalogSecond;
import app.menu.model.MenuCatalogThird;
import app.service.Callback;
import network.GsonProvider;

/**
 * Implements MenuSource by dispatching one fresh task per call, so separate calls share nothing
 * but the application reference.
 */
public class MenuLoader implements MenuSource {

    /**
     * Shared by all inner tasks to record the exception behind a failed asset load, with its stack
     * trace.
     */
    private static final Logger logger = LoggerFactory.getLogger(MenuLoader.class);

    /**
     * Read by the inner tasks to reach the feature provider's resources, to open assets, and to
     * format the failure message.
     */
    private final Application application;

    public MenuLoader(Application application) {
        this.application = application;
    }

    /**
     * The loading runs as a task on the provider's executor, and results reach the callback only
     * through posts to the provider's Handler. The provider is looked up on every call rather than
     * cached here, and the task looks it up again when it resolves the asset name.
     */
    @Override
    public void loadHomeMenu(Callback<MenuItemList> callback) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        HomeMenuLoader loader = new HomeMenuLoader(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(loader);
    }


    /**
     * Same dispatch as loadHomeMenu, but the task reads the top menu asset into MenuCatalogAlt.
     */
    @Override
    public void loadTopMenu(Callback<MenuItemList> callback) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        TopMenuLoader loader = new TopMenuLoader(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(loader);
    }

    /**
     * Same dispatch as loadHomeMenu, but the task reads the shortcut menu asset into
     * MenuCatalogSecond.
     */
    @Override
    public void loadShortcutMenu(Callback<MenuItemList> callback) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        ShortcutMenuLoader loader = new ShortcutMenuLoader(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(loader);
    }

    /**
     * Same dispatch as loadHomeMenu, but the task reads the list menu asset into
     * MenuCatalogFourth.
     */
    @Override
    public void loadListMenu(Callback<MenuItemList> callback) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        MenuListLoader loader = new MenuListLoader(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(loader);
    }

    /**
     * Dispatches a PersonaLoadTask, whose result is a flat MenuPersonaList read from the persona
     * asset instead of a MenuItemList.
     */
    @Override
    public void loadPersonas(Callback<MenuPersonaList> callback) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        PersonaLoadTask loader = new PersonaLoadTask(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(loader);
    }

    /**
     * Same dispatch as loadHomeMenu, but the task reads the service menu asset into
     * MenuCatalogThird.
     */
    @Override
    public void loadServiceMenu(Callback<MenuItemList> callback) {
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        ServiceMenuLoader loader = new ServiceMenuLoader(featureProvider.getHandler(), callback);
        featureProvider.getExecutorService().execute(loader);
    }

    /**
     * One-shot task. loadItems does the blocking asset read and parsing on whatever thread runs
     * it, and every callback invocation is posted to the Handler so that it runs on that Handler's
     * looper thread. As a non-static inner class it reads the enclosing loader's application.
     */
    class HomeMenuLoader implements Runnable {

        /**
         * Receives onError and onSuccess, and is only invoked from Runnables posted to handler.
         */
        private final Callback<MenuItemList> callback;

        /**
         * Handler taken from the feature provider; posting to it moves callback delivery to its
         * looper thread.
         */
        private final Handler handler;

        /**
         * Built per task by GsonProvider and used once to parse the catalog.
         */
        private final Gson gson;

        public HomeMenuLoader(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        /**
         * Runs on the handler thread. The list may be empty or partial after a caught failure,
         * because run posts it either way.
         */
        private void deliverResult(MenuItemList menuItemList) {
            callback.onSuccess(menuItemList);
        }


        /**
         * Runs on the handler thread with the formatted failure message. It is not the last call:
         * a success delivery follows it.
         */
        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * Appends, in data order, a MenuItem for every catalog entry whose category id equals
         * categoryId, scanning the whole array once per category. With 3 categories and 20 entries
         * that is 60 comparisons. An entry whose id matches no category is never added, and two
         * categories with the same id each get a copy of its entries.
         */
        private void addMatchingItems(String categoryId, MenuCatalog.MenuItem2[] catalogItems, List<MenuItem> listItems) {
            for (MenuCatalog.MenuItem2 catalogItem : catalogItems) {
                // The entry's category id is dereferenced, so every entry needs one when the
                // catalog has categories. The match is an exact, case-sensitive equals.
                if (catalogItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(catalogItem.getLabel());
                    item.setDescription(catalogItem.getDescription());
                    item.setType(catalogItem.getType());
                    item.setFeatureUri(catalogItem.getFeatureUri());
                    item.setIconUrl(catalogItem.getIconUrl());
                    // The raw catalog event is converted through AnalyticsEventSource before it is
                    // stored on the item.
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                    MenuCatalog.MenuApp menuApp = catalogItem.getApp();
                    // App and web targets are optional. When one is absent, setApp or setWeb is
                    // simply not called, rather than being given an empty object.
                    if (menuApp != null) {
                        item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                    }

                    MenuCatalog.MenuWebLink menuWebLink = catalogItem.getWeb();
                    if (menuWebLink != null) {
                        item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                    }

                    // A Style is attached to every entry item even if the catalog gives none, so
                    // getStyle on these items is never null. Only the list-item value is copied
                    // over.
                    Style itemStyle = new Style();
                    if (catalogItem.getStyle() != null) {
                        itemStyle.setListItem(catalogItem.getStyle().getListItem());
                    }
                    item.setStyle(itemStyle);

                    listItems.add(item);
                }
            }
        }

        /**
         * Queues deliverError on the handler and returns at once, so loadItems keeps going and
         * still returns its list. run then posts deliverResult on the same handler, so onError is
         * delivered before onSuccess.
         */
        private void postError(String errorMessage) {
            HomeMenuLoader task = this;
            handler.post(() -> task.deliverError(errorMessage));
        }

        /**
         * Returns a list even on failure. An IOException from opening or reading the asset, or a
         * JsonParseException from Gson, is logged and reported through postError, and the items
         * collected up to that point are still returned. Other runtime exceptions are not caught
         * here.
         */
        protected MenuItemList loadItems() {
            List<MenuItem> listItems = new ArrayList<>();

            // The asset path is not hard-coded. It is read from the provider's resources under
            // HOME_MENU_ASSET and then opened through the application's AssetManager.
            String homeMenu = FeatureProviders.getFeatureProvider(application).getResources().getString(StringRes.HOME_MENU_ASSET);
            // Try-with-resources closes the reader, and with it the asset stream, on success and
            // on both caught failures. The bytes are decoded as UTF-8 explicitly rather than with
            // the platform default charset.
            try (Reader reader = new InputStreamReader(application.getAssets().open(homeMenu), StandardCharsets.UTF_8)) {
                MenuCatalog menuCatalog = gson.fromJson(reader, MenuCatalog.class);

                // Two layouts are accepted. With a categories array, output is grouped under
                // header rows; without one, the data entries are emitted flat in file order.
                if (menuCatalog.getCategories() != null) {
                    for (MenuCatalog.MenuCategory2 category : menuCatalog.getCategories()) {

                        // Header row for the category. It carries only a label and the fixed
                        // list-item style category-label, with no target, icon or event.
                        MenuItem categoryItem = new MenuItem();
                        categoryItem.setLabel(category.getLabel());

                        Style categoryStyle = new Style();
                        categoryStyle.setListItem("category-label");
                        categoryItem.setStyle(categoryStyle);

                        listItems.add(categoryItem);

                        // Worked example: categories [A, B] and data [x in B, y in A, z in A] give
                        // header A, y, z, header B, x. Category order decides the grouping, and
                        // data order holds within each group.
                        this.addMatchingItems(category.getId(), menuCatalog.getData(), listItems);
                    }
                } else {
                    // Flat layout. Every entry is converted exactly as in addMatchingItems, but
                    // without the category filter and without headers.
                    for (MenuCatalog.MenuItem2 catalogItem : menuCatalog.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(catalogItem.getLabel());
                        item.setDescription(catalogItem.getDescription());
                        item.setType(catalogItem.getType());
                        item.setFeatureUri(catalogItem.getFeatureUri());
                        item.setIconUrl(catalogItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                        MenuCatalog.MenuApp menuApp = catalogItem.getApp();
                        if (menuApp != null) {
                            item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                        }

                        MenuCatalog.MenuWebLink menuWebLink = catalogItem.getWeb();
                        if (menuWebLink != null) {
                            item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                        }

                        Style itemStyle = new Style();
                        if (catalogItem.getStyle() != null) {
                            itemStyle.setListItem(catalogItem.getStyle().getListItem());
                        }
                        item.setStyle(itemStyle);

                        listItems.add(item);
                    }
                }
            } catch (IOException | JsonParseException e) {
                // Logged with the stack trace before the message for the callback is built.
                logger.error("Failed to load", e);
                // The message resource is formatted with the exception's simple class name as its
                // argument, for example FileNotFoundException when the asset is missing or
                // JsonSyntaxException for malformed JSON.
                postError(application.getString(StyleIds.LOAD_FAILED_MESSAGE, e.getClass().getSimpleName()));
            }

            // Reached on success and after a caught failure. In the failure case the list holds
            // whatever was appended before the exception, possibly nothing.
            return new MenuItemList(listItems);
        }

        /**
         * Entry point on the executor thread. It loads synchronously and then always posts
         * deliverResult, so unless an uncaught exception escapes loadItems, each run yields
         * exactly one onSuccess. After a caught failure, an onError is queued just before it.
         */
        @Override
        public void run() {
            final MenuItemList menuItemList = loadItems();
            HomeMenuLoader task = this;
            // The list is handed to the handler thread and not touched again here, so the callback
            // sees it only after loading has finished.
            handler.post(() -> task.deliverResult(menuItemList));
        }
    }

    /**
     * Same task as HomeMenuLoader, bound to the top menu asset and the MenuCatalogAlt model. Its
     * nested types are used exactly like those of MenuCatalog, so any change to the conversion
     * rules must be repeated here and in the other three item tasks.
     */
    class TopMenuLoader implements Runnable {

        private final Callback<MenuItemList> callback;

        private final Handler handler;

        private final Gson gson;

        public TopMenuLoader(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        /**
         * Called only from the runnable posted in run, on the handler's thread.
         */
        private void deliverResult(MenuItemList menuItemList) {
            callback.onSuccess(menuItemList);
        }


        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * Per-category filter over MenuCatalogAlt entries. Matches are appended in data order with
         * the same field mapping as the home task.
         */
        private void addMatchingItems(String categoryId, MenuCatalogAlt.MenuItem2[] catalogItems, List<MenuItem> listItems) {
            for (MenuCatalogAlt.MenuItem2 catalogItem : catalogItems) {
                // A null category id on an entry fails here, as in every item task.
                if (catalogItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(catalogItem.getLabel());
                    item.setDescription(catalogItem.getDescription());
                    item.setType(catalogItem.getType());
                    item.setFeatureUri(catalogItem.getFeatureUri());
                    item.setIconUrl(catalogItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                    MenuCatalogAlt.MenuApp menuApp = catalogItem.getApp();
                    if (menuApp != null) {
                        item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                    }

                    MenuCatalogAlt.MenuWebLink menuWebLink = catalogItem.getWeb();
                    if (menuWebLink != null) {
                        item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                    }

                    Style itemStyle = new Style();
                    // The style is copied only when present, which keeps every entry item's Style
                    // non-null.
                    if (catalogItem.getStyle() != null) {
                        itemStyle.setListItem(catalogItem.getStyle().getListItem());
                    }
                    item.setStyle(itemStyle);

                    listItems.add(item);
                }
            }
        }

        /**
         * This error runnable is queued before the result that run posts later, so the callback
         * sees onError first.
         */
        private void postError(String errorMessage) {
            TopMenuLoader task = this;
            handler.post(() -> task.deliverError(errorMessage));
        }

        /**
         * Parses the top menu asset. A failure gives the same outcome as in the home task: an
         * error message followed by a possibly empty list.
         */
        protected MenuItemList loadItems() {
            List<MenuItem> listItems = new ArrayList<>();

            // Holds the asset name stored under TOP_MENU_ASSET.
            String homeMenu = FeatureProviders.getFeatureProvider(application).getResources().getString(StringRes.TOP_MENU_ASSET);
            try (Reader reader = new InputStreamReader(application.getAssets().open(homeMenu), StandardCharsets.UTF_8)) {
                MenuCatalogAlt menuCatalog = gson.fromJson(reader, MenuCatalogAlt.class);

                // A non-null categories array gives grouped output with headers; a null one gives
                // a flat copy of the data array.
                if (menuCatalog.getCategories() != null) {
                    for (MenuCatalogAlt.MenuCategory2 category : menuCatalog.getCategories()) {

                        MenuItem categoryItem = new MenuItem();
                        categoryItem.setLabel(category.getLabel());

                        Style categoryStyle = new Style();
                        categoryStyle.setListItem("category-label");
                        categoryItem.setStyle(categoryStyle);

                        listItems.add(categoryItem);

                        this.addMatchingItems(category.getId(), menuCatalog.getData(), listItems);
                    }
                } else {
                    // In the flat branch the data array is iterated directly, so it must be
                    // present.
                    for (MenuCatalogAlt.MenuItem2 catalogItem : menuCatalog.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(catalogItem.getLabel());
                        item.setDescription(catalogItem.getDescription());
                        item.setType(catalogItem.getType());
                        item.setFeatureUri(catalogItem.getFeatureUri());
                        item.setIconUrl(catalogItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                        MenuCatalogAlt.MenuApp menuApp = catalogItem.getApp();
                        if (menuApp != null) {
                            item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                        }

                        MenuCatalogAlt.MenuWebLink menuWebLink = catalogItem.getWeb();
                        if (menuWebLink != null) {
                            item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                        }

                        Style itemStyle = new Style();
                        if (catalogItem.getStyle() != null) {
                            itemStyle.setListItem(catalogItem.getStyle().getListItem());
                        }
                        item.setStyle(itemStyle);

                        listItems.add(item);
                    }
                }
            } catch (IOException | JsonParseException e) {
                logger.error("Failed to load", e);
                // Same message format as the other tasks, with the exception's simple class name
                // as the argument.
                postError(application.getString(StyleIds.LOAD_FAILED_MESSAGE, e.getClass().getSimpleName()));
            }

            return new MenuItemList(listItems);
        }

        /**
         * Loads, then posts the result, in the same order as HomeMenuLoader.run.
         */
        @Override
        public void run() {
            final MenuItemList menuItemList = loadItems();
            TopMenuLoader task = this;
            handler.post(() -> task.deliverResult(menuItemList));
        }
    }

    /**
     * Shortcut menu variant of the item task. It reads SHORTCUT_MENU_ASSET into MenuCatalogSecond
     * and produces the same header-and-entry list.
     */
    class ShortcutMenuLoader implements Runnable {

        private final Callback<MenuItemList> callback;

        private final Handler handler;

        private final Gson gson;

        public ShortcutMenuLoader(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        /**
         * Delivers the possibly partial list on the handler's thread.
         */
        private void deliverResult(MenuItemList menuItemList) {
            callback.onSuccess(menuItemList);
        }


        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * Linear scan per category, so the total work is the number of categories times the number
         * of entries.
         */
        private void addMatchingItems(String categoryId, MenuCatalogSecond.MenuItem2[] catalogItems, List<MenuItem> listItems) {
            for (MenuCatalogSecond.MenuItem2 catalogItem : catalogItems) {
                if (catalogItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(catalogItem.getLabel());
                    item.setDescription(catalogItem.getDescription());
                    item.setType(catalogItem.getType());
                    item.setFeatureUri(catalogItem.getFeatureUri());
                    item.setIconUrl(catalogItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                    MenuCatalogSecond.MenuApp menuApp = catalogItem.getApp();
                    if (menuApp != null) {
                        item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                    }

                    MenuCatalogSecond.MenuWebLink menuWebLink = catalogItem.getWeb();
                    if (menuWebLink != null) {
                        item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                    }

                    Style itemStyle = new Style();
                    if (catalogItem.getStyle() != null) {
                        itemStyle.setListItem(catalogItem.getStyle().getListItem());
                    }
                    item.setStyle(itemStyle);

                    listItems.add(item);
                }
            }
        }

        /**
         * Error delivery is asynchronous: loading continues after this returns.
         */
        private void postError(String errorMessage) {
            ShortcutMenuLoader task = this;
            handler.post(() -> task.deliverError(errorMessage));
        }

        protected MenuItemList loadItems() {
            List<MenuItem> listItems = new ArrayList<>();

            // The asset name is resolved from SHORTCUT_MENU_ASSET on every load, through a fresh
            // provider lookup.
            String homeMenu = FeatureProviders.getFeatureProvider(application).getResources().getString(StringRes.SHORTCUT_MENU_ASSET);
            try (Reader reader = new InputStreamReader(application.getAssets().open(homeMenu), StandardCharsets.UTF_8)) {
                MenuCatalogSecond menuCatalog = gson.fromJson(reader, MenuCatalogSecond.class);

                // If the catalog has an empty categories array rather than a missing one, the
                // result is an empty list with no headers and no entries, because the flat branch
                // is skipped.
                if (menuCatalog.getCategories() != null) {
                    for (MenuCatalogSecond.MenuCategory2 category : menuCatalog.getCategories()) {

                        MenuItem categoryItem = new MenuItem();
                        categoryItem.setLabel(category.getLabel());

                        Style categoryStyle = new Style();
                        categoryStyle.setListItem("category-label");
                        categoryItem.setStyle(categoryStyle);

                        listItems.add(categoryItem);

                        // Every header is followed directly by its matching entries, before the
                        // next header is added.
                        this.addMatchingItems(category.getId(), menuCatalog.getData(), listItems);
                    }
                } else {
                    // Used only when categories is null; every entry is kept regardless of its
                    // category id.
                    for (MenuCatalogSecond.MenuItem2 catalogItem : menuCatalog.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(catalogItem.getLabel());
                        item.setDescription(catalogItem.getDescription());
                        item.setType(catalogItem.getType());
                        item.setFeatureUri(catalogItem.getFeatureUri());
                        item.setIconUrl(catalogItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                        MenuCatalogSecond.MenuApp menuApp = catalogItem.getApp();
                        if (menuApp != null) {
                            item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                        }

                        MenuCatalogSecond.MenuWebLink menuWebLink = catalogItem.getWeb();
                        if (menuWebLink != null) {
                            item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                        }

                        Style itemStyle = new Style();
                        if (catalogItem.getStyle() != null) {
                            itemStyle.setListItem(catalogItem.getStyle().getListItem());
                        }
                        item.setStyle(itemStyle);

                        listItems.add(item);
                    }
                }
            } catch (IOException | JsonParseException e) {
                logger.error("Failed to load", e);
                // The caught failure is reported, and the list built so far is still returned
                // below.
                postError(application.getString(StyleIds.LOAD_FAILED_MESSAGE, e.getClass().getSimpleName()));
            }

            return new MenuItemList(listItems);
        }

        @Override
        public void run() {
            // Runs on the executor; the callback is reached only through the posted lambda.
            final MenuItemList menuItemList = loadItems();
            ShortcutMenuLoader task = this;
            handler.post(() -> task.deliverResult(menuItemList));
        }
    }

    /**
     * List menu variant of the item task: LIST_MENU_ASSET parsed as MenuCatalogFourth, with the
     * same grouping and failure behaviour.
     */
    class MenuListLoader implements Runnable {

        private final Callback<MenuItemList> callback;

        private final Handler handler;

        private final Gson gson;

        public MenuListLoader(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        /**
         * Success delivery, posted after any error delivery from the same run.
         */
        private void deliverResult(MenuItemList menuItemList) {
            callback.onSuccess(menuItemList);
        }


        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * Filters MenuCatalogFourth entries by category id, preserving their order in the data
         * array.
         */
        private void addMatchingItems(String categoryId, MenuCatalogFourth.MenuItem2[] catalogItems, List<MenuItem> listItems) {
            for (MenuCatalogFourth.MenuItem2 catalogItem : catalogItems) {
                if (catalogItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(catalogItem.getLabel());
                    item.setDescription(catalogItem.getDescription());
                    item.setType(catalogItem.getType());
                    item.setFeatureUri(catalogItem.getFeatureUri());
                    item.setIconUrl(catalogItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                    MenuCatalogFourth.MenuApp menuApp = catalogItem.getApp();
                    if (menuApp != null) {
                        item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                    }

                    MenuCatalogFourth.MenuWebLink menuWebLink = catalogItem.getWeb();
                    if (menuWebLink != null) {
                        item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                    }

                    // Fresh Style per item, so no two items share a style object.
                    Style itemStyle = new Style();
                    if (catalogItem.getStyle() != null) {
                        itemStyle.setListItem(catalogItem.getStyle().getListItem());
                    }
                    item.setStyle(itemStyle);

                    listItems.add(item);
                }
            }
        }

        /**
         * Posts the error to the handler; the caller does not stop loading.
         */
        private void postError(String errorMessage) {
            MenuListLoader task = this;
            handler.post(() -> task.deliverError(errorMessage));
        }

        protected MenuItemList loadItems() {
            List<MenuItem> listItems = new ArrayList<>();

            // The asset name comes from LIST_MENU_ASSET in the provider's resources.
            String homeMenu = FeatureProviders.getFeatureProvider(application).getResources().getString(StringRes.LIST_MENU_ASSET);
            try (Reader reader = new InputStreamReader(application.getAssets().open(homeMenu), StandardCharsets.UTF_8)) {
                MenuCatalogFourth menuCatalog = gson.fromJson(reader, MenuCatalogFourth.class);

                // Grouped output when categories exist, flat output otherwise, exactly as in the
                // home task.
                if (menuCatalog.getCategories() != null) {
                    for (MenuCatalogFourth.MenuCategory2 category : menuCatalog.getCategories()) {

                        MenuItem categoryItem = new MenuItem();
                        categoryItem.setLabel(category.getLabel());

                        Style categoryStyle = new Style();
                        categoryStyle.setListItem("category-label");
                        categoryItem.setStyle(categoryStyle);

                        listItems.add(categoryItem);

                        // Scans the full data array for this category, so entries may appear under
                        // more than one header only if category ids repeat.
                        this.addMatchingItems(category.getId(), menuCatalog.getData(), listItems);
                    }
                } else {
                    for (MenuCatalogFourth.MenuItem2 catalogItem : menuCatalog.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(catalogItem.getLabel());
                        item.setDescription(catalogItem.getDescription());
                        item.setType(catalogItem.getType());
                        item.setFeatureUri(catalogItem.getFeatureUri());
                        item.setIconUrl(catalogItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                        MenuCatalogFourth.MenuApp menuApp = catalogItem.getApp();
                        if (menuApp != null) {
                            item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                        }

                        MenuCatalogFourth.MenuWebLink menuWebLink = catalogItem.getWeb();
                        if (menuWebLink != null) {
                            item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                        }

                        Style itemStyle = new Style();
                        if (catalogItem.getStyle() != null) {
                            itemStyle.setListItem(catalogItem.getStyle().getListItem());
                        }
                        item.setStyle(itemStyle);

                        listItems.add(item);
                    }
                }
            } catch (IOException | JsonParseException e) {
                // Caught failures are IOException from the asset and JsonParseException from Gson;
                // anything else propagates out of run.
                logger.error("Failed to load", e);
                postError(application.getString(StyleIds.LOAD_FAILED_MESSAGE, e.getClass().getSimpleName()));
            }

            return new MenuItemList(listItems);
        }

        @Override
        public void run() {
            // Synchronous load on the executor thread, followed by a single result post.
            final MenuItemList menuItemList = loadItems();
            MenuListLoader task = this;
            handler.post(() -> task.deliverResult(menuItemList));
        }
    }

    /**
     * Loads personas rather than menu items: there are no categories and no headers, and each
     * banner entry of the persona asset becomes one MenuPersona. The result is delivered as a
     * MenuPersonaList through the same post-to-handler scheme as the item tasks.
     */
    class PersonaLoadTask implements Runnable {

        private final Callback<MenuPersonaList> callback;

        private final Handler handler;

        private final Gson gson;

        public PersonaLoadTask(Handler handler, Callback<MenuPersonaList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        /**
         * Receives the persona list on the handler's thread, even when it is empty after a
         * failure.
         */
        private void deliverResult(MenuPersonaList result) {
            callback.onSuccess(result);
        }

        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * The error is posted first, and run still posts the list afterwards.
         */
        private void postError(String errorMessage) {
            PersonaLoadTask task = this;
            handler.post(() -> task.deliverError(errorMessage));
        }

        /**
         * On a caught failure it returns the personas built so far, after posting the error.
         */
        protected MenuPersonaList loadPersonas() {
            List<MenuPersona> result = new ArrayList<>();
            // The asset name is read from PERSONA_ASSET.
            String startScreen = FeatureProviders.getFeatureProvider(application).getResources().getString(StringRes.PERSONA_ASSET);
            try (Reader reader = new InputStreamReader(application.getAssets().open(startScreen), StandardCharsets.UTF_8)) {
                // The persona asset is parsed as BannerCatalog, and each Banner2 entry becomes one
                // persona.
                BannerCatalog startConfig = gson.fromJson(reader, BannerCatalog.class);
                // The data array must be present. An empty array yields an empty MenuPersonaList,
                // which is delivered as a success.
                for (BannerCatalog.Banner2 persona : startConfig.getData()) {
                    // Only the id, label, feature URI, icon URL and converted analytics event are
                    // carried over, through the MenuPersona constructor rather than setters.
                    result.add(new MenuPersona(persona.getId(), persona.getLabel(), persona.getFeatureUri(), persona.getIconUrl(), AnalyticsEventSource.toAnalyticEvent(persona.getEvent())));
                }
            } catch (IOException | JsonParseException e) {
                logger.error("Failed to load", e);
                // Same message format as the item tasks: the exception's simple class name is
                // passed to LOAD_FAILED_MESSAGE.
                postError(application.getString(StyleIds.LOAD_FAILED_MESSAGE, e.getClass().getSimpleName()));
            }
            return new MenuPersonaList(result);
        }

        @Override
        public void run() {
            // Loads on the executor thread, then hands the list to the handler.
            final MenuPersonaList menuPersonaList = loadPersonas();
            PersonaLoadTask task = this;
            handler.post(() -> task.deliverResult(menuPersonaList));
        }
    }

    /**
     * Service menu variant of the item task: SERVICE_MENU_ASSET parsed as MenuCatalogThird, with
     * the same grouping and failure behaviour.
     */
    class ServiceMenuLoader implements Runnable {

        private final Callback<MenuItemList> callback;

        private final Handler handler;

        private final Gson gson;

        public ServiceMenuLoader(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        private void deliverResult(MenuItemList menuItemList) {
            callback.onSuccess(menuItemList);
        }


        private void deliverError(String errorMessage) {
            callback.onError(errorMessage);
        }

        /**
         * Filters MenuCatalogThird entries by category id, in data order.
         */
        private void addMatchingItems(String categoryId, MenuCatalogThird.MenuItem2[] catalogItems, List<MenuItem> listItems) {
            for (MenuCatalogThird.MenuItem2 catalogItem : catalogItems) {
                if (catalogItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(catalogItem.getLabel());
                    item.setDescription(catalogItem.getDescription());
                    item.setType(catalogItem.getType());
                    item.setFeatureUri(catalogItem.getFeatureUri());
                    item.setIconUrl(catalogItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                    MenuCatalogThird.MenuApp menuApp = catalogItem.getApp();
                    if (menuApp != null) {
                        item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                    }

                    MenuCatalogThird.MenuWebLink menuWebLink = catalogItem.getWeb();
                    if (menuWebLink != null) {
                        item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                    }

                    Style itemStyle = new Style();
                    if (catalogItem.getStyle() != null) {
                        itemStyle.setListItem(catalogItem.getStyle().getListItem());
                    }
                    item.setStyle(itemStyle);

                    listItems.add(item);
                }
            }
        }

        private void postError(String errorMessage) {
            ServiceMenuLoader task = this;
            handler.post(() -> task.deliverError(errorMessage));
        }

        protected MenuItemList loadItems() {
            List<MenuItem> listItems = new ArrayList<>();

            // The asset name comes from SERVICE_MENU_ASSET.
            String homeMenu = FeatureProviders.getFeatureProvider(application).getResources().getString(StringRes.SERVICE_MENU_ASSET);
            try (Reader reader = new InputStreamReader(application.getAssets().open(homeMenu), StandardCharsets.UTF_8)) {
                MenuCatalogThird menuCatalog = gson.fromJson(reader, MenuCatalogThird.class);

                // Grouped output with headers only when categories is non-null.
                if (menuCatalog.getCategories() != null) {
                    for (MenuCatalogThird.MenuCategory2 category : menuCatalog.getCategories()) {

                        MenuItem categoryItem = new MenuItem();
                        categoryItem.setLabel(category.getLabel());

                        Style categoryStyle = new Style();
                        categoryStyle.setListItem("category-label");
                        categoryItem.setStyle(categoryStyle);

                        listItems.add(categoryItem);

                        // Appends this category's entries straight after its header.
                        this.addMatchingItems(category.getId(), menuCatalog.getData(), listItems);
                    }
                } else {
                    // Flat branch: every data entry is converted in file order.
                    for (MenuCatalogThird.MenuItem2 catalogItem : menuCatalog.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(catalogItem.getLabel());
                        item.setDescription(catalogItem.getDescription());
                        item.setType(catalogItem.getType());
                        item.setFeatureUri(catalogItem.getFeatureUri());
                        item.setIconUrl(catalogItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(catalogItem.getEvent()));

                        MenuCatalogThird.MenuApp menuApp = catalogItem.getApp();
                        if (menuApp != null) {
                            item.setApp(new App(menuApp.getId(), menuApp.getStoreUrl()));
                        }

                        MenuCatalogThird.MenuWebLink menuWebLink = catalogItem.getWeb();
                        if (menuWebLink != null) {
                            item.setWeb(new Web(menuWebLink.getUrl(), menuWebLink.getUrlOption()));
                        }

                        Style itemStyle = new Style();
                        if (catalogItem.getStyle() != null) {
                            itemStyle.setListItem(catalogItem.getStyle().getListItem());
                        }
                        item.setStyle(itemStyle);

                        listItems.add(item);
                    }
                }
            } catch (IOException | JsonParseException e) {
                logger.error("Failed to load", e);
                // The failure message is posted ahead of the result.
                postError(application.getString(StyleIds.LOAD_FAILED_MESSAGE, e.getClass().getSimpleName()));
            }

            return new MenuItemList(listItems);
        }

        @Override
        public void run() {
            // Result posting happens whether or not loading failed.
            final MenuItemList menuItemList = loadItems();
            ServiceMenuLoader task = this;
            handler.post(() -> task.deliverResult(menuItemList));
        }
    }

}
