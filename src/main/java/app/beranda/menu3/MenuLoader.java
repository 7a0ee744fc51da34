/*
 * Loads home-screen menu definitions from JSON asset files and returns them to callers through
 * Callback objects. Each public fetch method gets the FeatureProvider, wraps the callback and the
 * provider's Handler in one of five Runnable tasks, and submits the task to the provider's
 * executor, so the blocking read and parse run off the calling thread. A task looks up the asset
 * file name in a string resource, parses the file with Gson, and converts the config entries into
 * MenuGoals or MenuItem models. It then posts the outcome through the Handler. The four menu tasks
 * share one shape: items are grouped under category header rows when the config lists categories,
 * and form a flat list otherwise.
 */
package app.beranda.menu3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.common3.AssetRepository;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.beranda.resource.StringRes;
import app.home.BerandaConfig;
import app.home.DashboardConfig;
import app.home.HomeConfig;
import app.home.MenuConfig;
import app.home.PromoConfig;
import app.image.options.StyleIds;
import app.service.Callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.beranda.common.model.App;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Style;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;
import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoals;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoalsList;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItemList;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import network.GsonProvider;

/**
 * Holds only the Application and an AssetRepository. All per-call state lives in the task objects,
 * so concurrent fetch calls share no Gson instance and no result list.
 */
public class MenuLoader implements MenuCallbacks {
    private final AssetRepository assetRepository;
    private final Application application;

    /**
     * Shared by all inner tasks to record I/O and parse failures before the localized error
     * message is posted to the callback.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MenuLoader.class);

    public MenuLoader(Application application) {
        this.application = application;
        this.assetRepository = new AssetRepository(application);
    }

    @Override
    public void fetchGoals(Callback<MenuGoalsList> callback) {
        // The provider's Handler decides which thread the callback runs on, and its executor runs
        // the blocking asset read.
        final FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        final GoalsLoadTask task = new GoalsLoadTask(provider.getHandler(), callback);
        // execute returns at once. The callback is never invoked within this call, because every
        // delivery goes through Handler.post.
        provider.getExecutorService().execute(task);
    }

    @Override
    public void fetchMenuItems(Callback<MenuItemList> callback) {
        final FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        // Reads the service menu asset with the HomeConfig schema.
        final ServiceMenuLoadTask task = new ServiceMenuLoadTask(provider.getHandler(), callback);
        provider.getExecutorService().execute(task);
    }

    @Override
    public void fetchMenuItemsBySection(Callback<MenuItemList> callback) {
        final FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        // Reads the shortcut menu asset with the BerandaConfig schema.
        final ShortcutMenuLoadTask task = new ShortcutMenuLoadTask(provider.getHandler(), callback);
        provider.getExecutorService().execute(task);
    }

    @Override
    public void fetchMenuItemsByCategory(Callback<MenuItemList> callback) {
        final FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        // Reads the secondary menu asset with the DashboardConfig schema.
        final SecondaryMenuLoadTask task = new SecondaryMenuLoadTask(provider.getHandler(), callback);
        provider.getExecutorService().execute(task);
    }

    @Override
    public void fetchMenuItemsCached(Callback<MenuItemList> callback) {
        final FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        // Reads the main menu asset with the MenuConfig schema.
        final MainMenuLoadTask task = new MainMenuLoadTask(provider.getHandler(), callback);
        provider.getExecutorService().execute(task);
    }

    /**
     * One-shot job. run() reads and converts the goals asset on the executor thread, then posts
     * the outcome to the Handler, so the callback runs on the Handler's thread.
     */
    class GoalsLoadTask implements Runnable {
        private final Callback<MenuGoalsList> callback;
        private final Handler handler;
        private final Gson gson;

        public GoalsLoadTask(Handler handler, Callback<MenuGoalsList> callback) {
            this.callback = callback;
            this.handler = handler;
            // Each task builds its own Gson from GsonProvider, so tasks running at the same time
            // on the executor never share a parser instance.
            this.gson = GsonProvider.createGson();
        }

        /**
         * Reached only through the lambda posted in run(), so it always runs on the Handler's
         * thread.
         */
        private void deliverResult(@NonNull MenuGoalsList data) {
            this.callback.onSuccess(data);
        }

        private void deliverError(@NonNull String error) {
            this.callback.onError(error);
        }

        /**
         * Posting instead of calling deliverError directly moves the error onto the Handler's
         * thread, the same thread that later receives the result.
         */
        private void postError(@NonNull String error) {
            this.handler.post(() -> this.deliverError(error));
        }

        /**
         * Read menu goals from Assets configuration file.
         *
         * @return List of MenuGoals
         */
        protected MenuGoalsList readGoals() {
            // The asset file name comes from a string resource, so the resource value decides
            // which JSON file is read.
            final Resources resources = FeatureProviders.getFeatureProvider(application).getResources();
            final String assetFile = resources.getString(StringRes.GOALS_ASSET);

            final List<MenuGoals> list = new ArrayList<>();

            // try-with-resources closes the asset stream whether parsing succeeds or throws. The
            // bytes are decoded as UTF-8 whatever the platform default charset is.
            try (Reader reader = new InputStreamReader(application.getAssets().open(assetFile), StandardCharsets.UTF_8)) {
                PromoConfig config = gson.fromJson(reader, PromoConfig.class);

                // Gson parses the whole file before this loop starts. Each promo entry becomes one
                // MenuGoals in file order, with its event converted through
                // AnalyticsEventSource.toAnalyticEvent.
                for (PromoConfig.Promo entry : config.getData()) {
                    list.add(new MenuGoals(entry.getId(), entry.getCategory(), entry.getTitle(), entry.getDescription(),
                            entry.getFeatureUri(), entry.getIconUrl(),
                            AnalyticsEventSource.toAnalyticEvent(entry.getEvent())));
                }
            } catch (IOException | JsonParseException ex) {
                LOG.error("Failed to load", ex);

                // The message is a formatted string resource filled with the exception's simple
                // class name, for example IOException or JsonSyntaxException.
                postError(application.getString(StyleIds.ERROR_LOADING, ex.getClass().getSimpleName()));
            }

            // Reached after a failure too. In that case the list is empty, because an open or
            // parse failure happens before any entry is added.
            return new MenuGoalsList(list);
        }

        @Override
        public void run() {
            final MenuGoalsList result = readGoals();
            // readGoals has already posted any error, so this post is queued behind it. On failure
            // the callback receives onError and then onSuccess with an empty list.
            this.handler.post(() -> deliverResult(result));
        }
    }

    /**
     * Same lifecycle as GoalsLoadTask, but for the main menu asset parsed as MenuConfig and
     * converted into MenuItem rows.
     */
    class MainMenuLoadTask implements Runnable {
        private final Callback<MenuItemList> callback;
        private final Handler handler;
        private final Gson gson;

        public MainMenuLoadTask(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        private void deliverResult(@NonNull MenuItemList data) {
            this.callback.onSuccess(data);
        }

        private void deliverError(@NonNull String error) {
            this.callback.onError(error);
        }

        /**
         * Scans the whole array once per call, so grouping N categories over M items costs N×M
         * comparisons. Matching items are appended to dest in place, in file order.
         */
        private void appendMatchingItems(@NonNull String categoryId, @NonNull MenuConfig.MenuItem2[] configItems, @NonNull List<MenuItem> dest) {
            for (MenuConfig.MenuItem2 configItem : configItems) {
                // In grouped mode, an item whose category id matches no configured category is
                // never appended. An item is appended once for each category entry that carries
                // its id, so a repeated category id repeats its items.
                if (configItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(configItem.getLabel());
                    item.setDescription(configItem.getDescription());
                    item.setType(configItem.getType());
                    item.setFeatureUri(configItem.getFeatureUri());
                    item.setIconUrl(configItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                    // App and web links are optional and stay unset on the MenuItem when they are
                    // missing from the config.
                    MenuConfig.MenuApp app = configItem.getApp();
                    if (app != null) {
                        item.setApp(new App(app.getId(), app.getStoreUrl()));
                    }

                    MenuConfig.MenuWeb web = configItem.getWeb();
                    if (web != null) {
                        item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                    }

                    // Every item gets its own non-null Style. Without a configured style, listItem
                    // keeps whatever default Style has.
                    Style style = new Style();
                    if (configItem.getStyle() != null) {
                        style.setListItem(configItem.getStyle().getListItem());
                    }
                    item.setStyle(style);

                    dest.add(item);
                }
            }
        }

        /**
         * Same role as in GoalsLoadTask: queues the error on the Handler ahead of the result that
         * run() posts later.
         */
        private void postError(@NonNull String error) {
            this.handler.post(() -> this.deliverError(error));
        }

        /**
         * Load main menu from a configuration file.
         *
         * @return List of MenuItem
         */
        @NonNull
        protected MenuItemList readMenu() {
            final List<MenuItem> list = new ArrayList<>();

            final Resources resources = FeatureProviders.getFeatureProvider(application).getResources();
            final String assetFile = resources.getString(StringRes.MAIN_MENU_ASSET);

            // Same open, decode and close pattern as readGoals. An open or parse failure leaves
            // list empty.
            try (Reader reader = new InputStreamReader(application.getAssets().open(assetFile), StandardCharsets.UTF_8)) {
                MenuConfig config = gson.fromJson(reader, MenuConfig.class);

                // Only a null categories field selects the flat branch. An empty categories array
                // stays in the grouped branch and yields an empty list, even when data has items.
                if (config.getCategories() != null) {
                    for (MenuConfig.MenuCategory2 category : config.getCategories()) {
                        // Example: categories A "Info" and B "Health" with items x(B), y(A), z(A)
                        // produce the rows Info header, y, z, Health header, x.
                        MenuItem header = new MenuItem();
                        header.setLabel(category.getLabel());

                        Style style = new Style();
                        // The fixed "category-label" style marks this row as a header. It carries
                        // only a label, with no URI, app, web or analytics event.
                        style.setListItem("category-label");
                        header.setStyle(style);

                        list.add(header);

                        // Append menu items to the current category.

                        final MenuConfig.MenuItem2[] data = config.getData();
                        appendMatchingItems(category.getId(), data, list);
                    }
                } else {
                    // The flat branch keeps every item in file order and ignores categoryId. The
                    // conversion repeats appendMatchingItems field for field, so a change to one
                    // must be copied to the other.
                    for (MenuConfig.MenuItem2 configItem : config.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(configItem.getLabel());
                        item.setDescription(configItem.getDescription());
                        item.setType(configItem.getType());
                        item.setFeatureUri(configItem.getFeatureUri());
                        item.setIconUrl(configItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                        MenuConfig.MenuApp app = configItem.getApp();
                        if (app != null) {
                            item.setApp(new App(app.getId(), app.getStoreUrl()));
                        }

                        MenuConfig.MenuWeb web = configItem.getWeb();
                        if (web != null) {
                            item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                        }

                        Style style = new Style();
                        if (configItem.getStyle() != null) {
                            style.setListItem(configItem.getStyle().getListItem());
                        }
                        item.setStyle(style);

                        list.add(item);
                    }
                }
            } catch (IOException | JsonParseException ex) {
                LOG.error("Failed to load", ex);

                postError(application.getString(StyleIds.ERROR_LOADING, ex.getClass().getSimpleName()));
            }

            // As in GoalsLoadTask, a failure gives the callback onError first and then onSuccess
            // with an empty list.
            return new MenuItemList(list);
        }

        @Override
        public void run() {
            // The menu is built completely on the executor thread, and only the finished
            // MenuItemList crosses to the Handler.
            final MenuItemList result = readMenu();
            this.handler.post(() -> deliverResult(result));
        }
    }

    /**
     * Service menu loading task.
     */
    class ServiceMenuLoadTask implements Runnable {
        private final Callback<MenuItemList> callback;
        private final Handler handler;
        private final Gson gson;

        public ServiceMenuLoadTask(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        private void deliverResult(@NonNull MenuItemList data) {
            this.callback.onSuccess(data);
        }

        private void deliverError(@NonNull String error) {
            this.callback.onError(error);
        }

        /**
         * Same matching and field mapping as MainMenuLoadTask.appendMatchingItems, applied to
         * HomeConfig types.
         */
        private void appendMatchingItems(@NonNull String categoryId, @NonNull HomeConfig.HomeItem[] configItems, @NonNull List<MenuItem> dest) {
            for (HomeConfig.HomeItem configItem : configItems) {
                if (configItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(configItem.getLabel());
                    item.setDescription(configItem.getDescription());
                    item.setType(configItem.getType());
                    item.setFeatureUri(configItem.getFeatureUri());
                    item.setIconUrl(configItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                    HomeConfig.HomeApp app = configItem.getApp();
                    if (app != null) {
                        item.setApp(new App(app.getId(), app.getStoreUrl()));
                    }

                    HomeConfig.HomeWeb web = configItem.getWeb();
                    if (web != null) {
                        item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                    }

                    Style style = new Style();
                    if (configItem.getStyle() != null) {
                        style.setListItem(configItem.getStyle().getListItem());
                    }
                    item.setStyle(style);

                    dest.add(item);
                }
            }
        }

        private void postError(@NonNull String error) {
            this.handler.post(() -> this.deliverError(error));
        }

        /**
         * Load service menu from a configuration file.
         *
         * @return List of MenuItem
         */
        @NonNull
        protected MenuItemList readMenu() {
            final List<MenuItem> list = new ArrayList<>();

            final Resources resources = FeatureProviders.getFeatureProvider(application).getResources();
            // Only the asset name and config type differ from the main menu version; the grouping
            // rules are identical.
            final String assetFile = resources.getString(StringRes.SERVICE_MENU_ASSET);

            try (Reader reader = new InputStreamReader(application.getAssets().open(assetFile), StandardCharsets.UTF_8)) {
                HomeConfig config = gson.fromJson(reader, HomeConfig.class);

                // A null categories field means a flat list. Otherwise each category adds a header
                // row, then its matching items.
                if (config.getCategories() != null) {
                    for (HomeConfig.HomeCategory category : config.getCategories()) {
                        MenuItem header = new MenuItem();
                        header.setLabel(category.getLabel());

                        Style style = new Style();
                        // Header rows use the same fixed style value in all four menu tasks.
                        style.setListItem("category-label");
                        header.setStyle(style);

                        list.add(header);

                        // Append menu items to the current category.

                        final HomeConfig.HomeItem[] data = config.getData();
                        appendMatchingItems(category.getId(), data, list);
                    }
                } else {
                    // Flat branch: every HomeItem in file order, with categoryId ignored. Keep
                    // this mapping in step with appendMatchingItems above.
                    for (HomeConfig.HomeItem configItem : config.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(configItem.getLabel());
                        item.setDescription(configItem.getDescription());
                        item.setType(configItem.getType());
                        item.setFeatureUri(configItem.getFeatureUri());
                        item.setIconUrl(configItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                        HomeConfig.HomeApp app = configItem.getApp();
                        if (app != null) {
                            item.setApp(new App(app.getId(), app.getStoreUrl()));
                        }

                        HomeConfig.HomeWeb web = configItem.getWeb();
                        if (web != null) {
                            item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                        }

                        Style style = new Style();
                        if (configItem.getStyle() != null) {
                            style.setListItem(configItem.getStyle().getListItem());
                        }
                        item.setStyle(style);

                        list.add(item);
                    }
                }
            } catch (IOException | JsonParseException ex) {
                LOG.error("Failed to load", ex);

                // Posted before run() posts the result, so the error reaches the callback first.
                postError(application.getString(StyleIds.ERROR_LOADING, ex.getClass().getSimpleName()));
            }

            return new MenuItemList(list);
        }

        @Override
        public void run() {
            // On failure readMenu returns an empty list, which is still delivered through
            // onSuccess after the queued error.
            final MenuItemList result = readMenu();
            this.handler.post(() -> deliverResult(result));
        }
    }

    /**
     * Shortcut menu loading task. The menu is grouped by category when categories are configured.
     */
    class ShortcutMenuLoadTask implements Runnable {
        private final Callback<MenuItemList> callback;
        private final Handler handler;
        private final Gson gson;

        public ShortcutMenuLoadTask(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        private void deliverResult(@NonNull MenuItemList data) {
            this.callback.onSuccess(data);
        }

        private void deliverError(@NonNull String error) {
            this.callback.onError(error);
        }

        /**
         * Append list of matching menu items that belong to the specified category.
         *
         * @param categoryId  Category identifier
         * @param configItems Configured menu items
         * @param dest        Result
         */
        private void appendMatchingItems(@NonNull String categoryId, @NonNull BerandaConfig.BerandaItem[] configItems, @NonNull List<MenuItem> dest) {
            // One linear pass over all items for each category. Order within a category follows
            // the file.
            for (BerandaConfig.BerandaItem configItem : configItems) {
                if (configItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(configItem.getLabel());
                    item.setDescription(configItem.getDescription());
                    item.setType(configItem.getType());
                    item.setFeatureUri(configItem.getFeatureUri());
                    item.setIconUrl(configItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                    BerandaConfig.BerandaApp app = configItem.getApp();
                    if (app != null) {
                        item.setApp(new App(app.getId(), app.getStoreUrl()));
                    }

                    BerandaConfig.BerandaWeb web = configItem.getWeb();
                    if (web != null) {
                        item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                    }

                    Style style = new Style();
                    if (configItem.getStyle() != null) {
                        style.setListItem(configItem.getStyle().getListItem());
                    }
                    item.setStyle(style);

                    dest.add(item);
                }
            }
        }

        private void postError(@NonNull String error) {
            this.handler.post(() -> this.deliverError(error));
        }

        /**
         * Load shortcut menu from a configuration file.
         *
         * @return List of MenuItem
         */
        @NonNull
        protected MenuItemList readMenu() {
            final List<MenuItem> list = new ArrayList<>();

            final Resources resources = FeatureProviders.getFeatureProvider(application).getResources();
            // Shortcut menu asset, parsed as BerandaConfig below.
            final String assetFile = resources.getString(StringRes.SHORTCUT_MENU_ASSET);

            try (Reader reader = new InputStreamReader(application.getAssets().open(assetFile), StandardCharsets.UTF_8)) {
                BerandaConfig config = gson.fromJson(reader, BerandaConfig.class);

                // Grouped or flat output is chosen only by whether categories is null.
                if (config.getCategories() != null) {
                    for (BerandaConfig.BerandaCategory category : config.getCategories()) {
                        MenuItem header = new MenuItem();
                        header.setLabel(category.getLabel());

                        Style style = new Style();
                        style.setListItem("category-label");
                        header.setStyle(style);

                        list.add(header);

                        // Append menu items to the current category.

                        final BerandaConfig.BerandaItem[] data = config.getData();
                        // Items for this category land directly after the header just added,
                        // before the next category's header.
                        appendMatchingItems(category.getId(), data, list);
                    }
                } else {
                    // Flat branch: each BerandaItem is converted in file order regardless of its
                    // categoryId, using the same mapping as appendMatchingItems.
                    for (BerandaConfig.BerandaItem configItem : config.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(configItem.getLabel());
                        item.setDescription(configItem.getDescription());
                        item.setType(configItem.getType());
                        item.setFeatureUri(configItem.getFeatureUri());
                        item.setIconUrl(configItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                        BerandaConfig.BerandaApp app = configItem.getApp();
                        if (app != null) {
                            item.setApp(new App(app.getId(), app.getStoreUrl()));
                        }

                        BerandaConfig.BerandaWeb web = configItem.getWeb();
                        if (web != null) {
                            item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                        }

                        Style style = new Style();
                        if (configItem.getStyle() != null) {
                            style.setListItem(configItem.getStyle().getListItem());
                        }
                        item.setStyle(style);

                        list.add(item);
                    }
                }
            } catch (IOException | JsonParseException ex) {
                LOG.error("Failed to load", ex);

                postError(application.getString(StyleIds.ERROR_LOADING, ex.getClass().getSimpleName()));
            }

            // Returned on success and after a failure alike. In the failure case the list is empty
            // and the error has already been queued.
            return new MenuItemList(list);
        }

        @Override
        public void run() {
            final MenuItemList result = readMenu();
            this.handler.post(() -> deliverResult(result));
        }
    }

    /**
     * Secondary menu loading task. The menu is grouped by category when categories are configured.
     */
    class SecondaryMenuLoadTask implements Runnable {
        private final Callback<MenuItemList> callback;
        private final Handler handler;
        private final Gson gson;

        public SecondaryMenuLoadTask(Handler handler, Callback<MenuItemList> callback) {
            this.callback = callback;
            this.handler = handler;
            this.gson = GsonProvider.createGson();
        }

        private void deliverResult(@NonNull MenuItemList data) {
            this.callback.onSuccess(data);
        }

        private void deliverError(@NonNull String error) {
            this.callback.onError(error);
        }

        /**
         * Append list of matching menu items that belong to the specified category.
         *
         * @param categoryId  Category identifier
         * @param configItems Configured menu items
         * @param dest        Result
         */
        private void appendMatchingItems(@NonNull String categoryId, @NonNull DashboardConfig.DashboardItem[] configItems, @NonNull List<MenuItem> dest) {
            // Linear scan for this category over the full DashboardConfig item array. Matches keep
            // file order.
            for (DashboardConfig.DashboardItem configItem : configItems) {
                if (configItem.getCategoryId().equals(categoryId)) {
                    MenuItem item = new MenuItem();
                    item.setLabel(configItem.getLabel());
                    item.setDescription(configItem.getDescription());
                    item.setType(configItem.getType());
                    item.setFeatureUri(configItem.getFeatureUri());
                    item.setIconUrl(configItem.getIconUrl());
                    item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                    DashboardConfig.DashboardApp app = configItem.getApp();
                    if (app != null) {
                        item.setApp(new App(app.getId(), app.getStoreUrl()));
                    }

                    DashboardConfig.DashboardWeb web = configItem.getWeb();
                    if (web != null) {
                        item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                    }

                    // The style is always created, so every row carries a Style even when the
                    // config gives none.
                    Style style = new Style();

                    if (configItem.getStyle() != null) {
                        style.setListItem(configItem.getStyle().getListItem());
                    }
                    item.setStyle(style);

                    dest.add(item);
                }
            }
        }

        private void postError(@NonNull String error) {
            this.handler.post(() -> this.deliverError(error));
        }

        /**
         * Load secondary menu from a configuration file.
         *
         * @return List of MenuItem
         */
        @NonNull
        protected MenuItemList readMenu() {
            final List<MenuItem> list = new ArrayList<>();

            final Resources resources = FeatureProviders.getFeatureProvider(application).getResources();
            // Secondary menu asset, parsed as DashboardConfig below.
            final String assetFile = resources.getString(StringRes.SECONDARY_MENU_ASSET);

            try (Reader reader = new InputStreamReader(application.getAssets().open(assetFile), StandardCharsets.UTF_8)) {
                DashboardConfig config = gson.fromJson(reader, DashboardConfig.class);

                // An empty categories array yields no rows at all, while a missing one lists every
                // item flat.
                if (config.getCategories() != null) {
                    for (DashboardConfig.DashboardCategory category : config.getCategories()) {
                        MenuItem header = new MenuItem();
                        header.setLabel(category.getLabel());

                        Style style = new Style();
                        style.setListItem("category-label");
                        header.setStyle(style);

                        list.add(header);

                        // Append menu items to the current category.

                        final DashboardConfig.DashboardItem[] data = config.getData();
                        // Appends straight into list after this category's header, so headers and
                        // their items interleave in category order.
                        appendMatchingItems(category.getId(), data, list);
                    }
                } else {
                    // Flat branch: each DashboardItem in file order. Its mapping must match
                    // appendMatchingItems.
                    for (DashboardConfig.DashboardItem configItem : config.getData()) {
                        MenuItem item = new MenuItem();
                        item.setLabel(configItem.getLabel());
                        item.setDescription(configItem.getDescription());
                        item.setType(configItem.getType());
                        item.setFeatureUri(configItem.getFeatureUri());
                        item.setIconUrl(configItem.getIconUrl());
                        item.setAnalyticEvent(AnalyticsEventSource.toAnalyticEvent(configItem.getEvent()));

                        DashboardConfig.DashboardApp app = configItem.getApp();
                        if (app != null) {
                            item.setApp(new App(app.getId(), app.getStoreUrl()));
                        }

                        DashboardConfig.DashboardWeb web = configItem.getWeb();
                        if (web != null) {
                            item.setWeb(new Web(web.getUrl(), web.getUrlOption()));
                        }

                        Style style = new Style();
                        if (configItem.getStyle() != null) {
                            style.setListItem(configItem.getStyle().getListItem());
                        }
                        item.setStyle(style);

                        list.add(item);
                    }
                }
            } catch (IOException | JsonParseException ex) {
                LOG.error("Failed to load", ex);

                postError(application.getString(StyleIds.ERROR_LOADING, ex.getClass().getSimpleName()));
            }

            // After an open or parse failure this is an empty list, and the callback receives it
            // after onError.
            return new MenuItemList(list);
        }

        @Override
        public void run() {
            final MenuItemList result = readMenu();
            this.handler.post(() -> deliverResult(result));
        }
    }
}
