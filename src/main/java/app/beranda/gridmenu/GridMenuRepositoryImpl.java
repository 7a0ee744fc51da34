/*
 * Loads grid menu entries from a bundled JSON asset on a background executor and hands the result
 * back through a Handler. loadGridMenus builds one task per call from the feature provider's
 * handler and the caller's callback, then submits it to the provider's executor. The task resolves
 * the asset name from a string resource, parses the asset with Gson, and turns each shortcut into
 * a GridMenu with its analytics event. It then posts either success or error to the handler's
 * thread, one outcome per run.
 */
package app.beranda.gridmenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.os.Handler;

import app.analytics.ShortcutResponse;
import app.beranda.resource.StringRes;
import app.common3.AssetRepository;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.service.Callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.beranda.common.model.asset.AnalyticsEventSource;
import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenu;
import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenuList;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import network.GsonProvider;

/**
 * Repository for grid menu item.
 */
public class GridMenuRepositoryImpl implements GridMenuDataSource {
  private static final Logger LOG = LoggerFactory.getLogger(GridMenuRepositoryImpl.class);

  private final Application context;
  private final AssetRepository localSource;

  public GridMenuRepositoryImpl(Application application) {
    this.context = application;
    this.localSource = new AssetRepository(application);
  }

  @Override
  public void loadGridMenus(Callback<GridMenuList> callback) {
    final FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(context);
    // Callbacks arrive on the handler's thread, not on the executor thread that does the reading.
    Runnable loadTask = new GridMenuLoadTask(featureProvider.getHandler(), callback);
    featureProvider.getExecutorService().execute(loadTask);
  }

  class GridMenuLoadTask implements Runnable {
    private final Handler handler;
    private final Callback<GridMenuList> callback;
    private final Gson gson;

    public GridMenuLoadTask(Handler handler, Callback<GridMenuList> callback) {
      this.callback = callback;
      this.handler = handler;
      // Each task builds its own Gson, so concurrent loads share no parser.
      this.gson = GsonProvider.createGson();
    }

    private void notifySuccess(GridMenuList item) {
      callback.onSuccess(item);
    }

    private void notifyError(String errorMessage) {
      callback.onError(errorMessage);
    }

    private void postError(final String errorMessage) {
      handler.post(() -> notifyError(errorMessage));
    }

    protected GridMenuList loadFromAssets() {
      final List<GridMenu> items = new ArrayList<>();
      // The file name is looked up at load time from resources, not fixed in code.
      final String assetFileName = FeatureProviders.getFeatureProvider(context)
          .getResources().getString(StringRes.GRID_MENU_ASSET);
      // Try-with-resources closes the reader and the asset stream on both success and failure.
      try (Reader reader = new InputStreamReader(
          context.getAssets().open(assetFileName),
          StandardCharsets.UTF_8)) {
        final ShortcutResponse response = gson.fromJson(reader, ShortcutResponse.class);
        for (final ShortcutResponse.ShortcutItem shortcutItem : response.getData()) {
          // Items keep the asset's order. Each shortcut's event string is converted into its
          // analytics event form.
          final GridMenu item = new GridMenu(
              shortcutItem.getLabel(),
              shortcutItem.getFeatureUri(),
              shortcutItem.getIconUrl(),
              AnalyticsEventSource.toAnalyticEvent(shortcutItem.getEvent())
          );
          items.add(item);
        }
      } catch (IOException | JsonParseException e) {
        LOG.warn("Failed to load", e);
        // The message holds the exception's simple class name, such as "IOException", not its
        // text. No list is returned on failure.
        postError(context.getString(StyleIds.ERROR_LOAD_FAILED, e.getClass().getSimpleName()));
        return null;
      }
      // A successful parse yields a list, which is empty if the asset has no entries.
      return new GridMenuList(items);
    }

    @Override
    public void run() {
      final GridMenuList gridMenus = loadFromAssets();
      // On failure the error has already been posted, so the callback gets only onError.
      if (gridMenus == null) {
        return;
      }
      // Posted rather than called directly, so the callback runs on the handler's thread.
      handler.post(() -> notifySuccess(gridMenus));
    }
  }

}
