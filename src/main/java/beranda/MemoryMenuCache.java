/*
 * In-memory layer that keeps menus in a map keyed by the menu id from a string resource. The map
 * is held in the feature provider's ObjectStore under a fixed key and reused when present, so
 * later instances can pick up what earlier ones cached. A hit answers synchronously on the
 * caller's thread; a miss asks the delegate and stores its result before passing it on.
 */
package beranda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.beranda.common.model.BerandaMenu;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import app.beranda.resource.StringRes;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.feature.ObjectStore;
import app.service.Callback;

public class MemoryMenuCache implements MenuSource {

    private static final Logger logger = LoggerFactory.getLogger(MemoryMenuCache.class);

    private final Application application;
    private final MenuSource delegate;
    private final Resources resources;

    /**
     * Declared as HashMap but created as a LinkedHashMap, so entries keep insertion order.
     */
    private HashMap<String, BerandaMenu> cache;

    public MemoryMenuCache(Application application, MenuSource delegate) {
        this.application = application;
        this.delegate = delegate;
        FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        this.resources = provider.getResources();
        restoreCache(provider);
    }

    private void restoreCache(FeatureProvider provider) {
        ObjectStore store = provider.getStore();
        UUID key = UUID.fromString("459b6382-efe3-4f8d-ae44-5cb401d12c76");
        // Unchecked cast: a value of another type under this key would throw ClassCastException
        // here.
        cache = (HashMap) store.get(key);
        if (cache == null) {
            store.put(key, cache = new LinkedHashMap<>());
        }
    }

    @Override
    public void load(Callback<BerandaMenu> callback) {
        String menuId = resources.getString(StringRes.menuId);

        final BerandaMenu data = this.cache.get(menuId);
        if (data != null) {
            logger.info("Beranda memory cache hit");
            callback.onSuccess(data);
        } else {
            logger.info("Beranda memory cache miss");
            // cache miss, load from next source
            delegate.load(new Callback<BerandaMenu>() {
                @Override
                public void onSuccess(BerandaMenu data) {
                    // Only successes are stored; after an error the next load asks the delegate
                    // again.
                    cache.put(menuId, data);
                    callback.onSuccess(data);
                }

                @Override
                public void onError(String err) {
                    callback.onError(err);
                }
            });
        }
    }

    @Override
    public void clear() {
        // The delegate is cleared first, then the memory map.
        delegate.clear();
        cache.clear();
    }
}
