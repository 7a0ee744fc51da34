/*
 * Resolves a category by id from a layered menu source; the default constructor stacks a memory
 * cache over a disk cache over a network source. getCategory loads through that source and, if the
 * id is missing, clears the source and loads once more. It reports a not-found message only when
 * the second load also lacks the id. Errors from the source pass straight through to the caller.
 */
package category;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.beranda.common.model.BerandaMenu;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Category;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.beranda.resource.StringRes;
import app.feature.FeatureProviders;
import app.service.Callback;

import beranda.DiskMenuCache;
import beranda.MemoryMenuCache;
import beranda.MenuSource;
import beranda.NetworkMenuSource;

public class CategoryRepositoryImpl implements CategoryRepository {

    private final static Logger logger = LoggerFactory.getLogger(CategoryRepositoryImpl.class);

    private final Application application;
    private final Resources resources;
    private final MenuSource menuSource;

    public CategoryRepositoryImpl(Application application) {
        // Default chain: a memory cache wrapping a disk cache wrapping the network source.
        this(application, new MemoryMenuCache(application, new DiskMenuCache(
                application, new NetworkMenuSource(application)
        )));
    }

    public CategoryRepositoryImpl(Application application, MenuSource menuSource) {
        this.application = application;
        this.menuSource = menuSource;
        // Resources come from the feature provider, not the application, so not-found text follows
        // that provider's resources.
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
    }

    /**
     * Linear scan returning the first category whose id equals categoryId, or null. categoryId
     * must be non-null because equals is called on it.
     */
    private Category findCategory(String categoryId, List<Category> categoryList) {
        for (Category category: categoryList) {
            if (categoryId.equals(category.getId()))
                return category;
        }
        return null;
    }

    /**
     * Second and final attempt: it does not recurse back into getCategory, so one getCategory call
     * makes at most two loads.
     */
    private void refreshAndFind(String categoryId, Callback<Category> callback) {
        // Clearing before loading is what separates this attempt from the first load in
        // getCategory.
        menuSource.clear();
        menuSource.load(new Callback<BerandaMenu>() {

            @Override
            public void onSuccess(BerandaMenu data) {
                Category category = findCategory(categoryId, data.getCategories());
                if (category != null)
                    callback.onSuccess(category);
                else
                    callback.onError(resources.getString(StringRes.CATEGORY_NOT_FOUND));
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    @Override
    public void clearCache() {
        menuSource.clear();
    }

    @Override
    public void getCategory(String categoryId, Callback<Category> callback) {
        menuSource.load(new Callback<BerandaMenu>() {
            @Override
            public void onSuccess(BerandaMenu data) {
                Category category = findCategory(categoryId, data.getCategories());
                if (category != null)
                    callback.onSuccess(category);
                else {
                    // Not found in the current data; refresh and try to find again
                    logger.debug("Category not found, try refreshing data");
                    // A miss is not reported yet; one refresh is tried before the caller gets the
                    // not-found error.
                    refreshAndFind(categoryId, callback);
                }
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }
}
