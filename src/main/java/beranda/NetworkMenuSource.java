/*
 * Fetches the published menu for the configured menu id through Retrofit and builds a BerandaMenu
 * with MenuMapper. Transport failures, error responses and bodies without a menu array are
 * reported as error strings. It holds no cached state, so clear does nothing.
 */
package beranda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.beranda.common.model.BerandaMenu;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;

import java.util.List;

import app.beranda.resource.StringRes;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.menu.BerandaMenuResponse;
import app.publication.api.PublishedApi;
import app.service.Callback;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class NetworkMenuSource implements MenuSource {

    private static final Logger logger = LoggerFactory.getLogger(NetworkMenuSource.class);

    private final Application application;
    private final ApiErrorHandler errorMapper;
    private final MenuMapper menuMapper;
    private final Resources resources;

    public NetworkMenuSource(Application application) {
        this.application = application;
        this.errorMapper = new ApiErrorHandler(application);
        this.menuMapper = new MenuMapper(application);
        FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        this.resources = provider.getResources();
    }

    private PublishedApi menuApi() {
        // A new Retrofit service is built on each call, with its base URL taken from a string
        // resource.
        return RetrofitBuilder.createSimple(application.getString(R.string.jaki_category_url), PublishedApi.class);
    }

    @Override
    public void load(Callback<BerandaMenu> callback) {
        // The same resource id keys MemoryMenuCache's map.
        String menuId = resources.getString(StringRes.menuId);

        menuApi().getPublished(menuId)
            .enqueue(new ResponseCallback<BerandaMenuResponse>() {
                @Override
                public void onFailure(Call<BerandaMenuResponse> call, Throwable t) {
                    // Called when no HTTP response was received.
                    callback.onError(errorMapper.getThrowableMessage(t));
                }

                @Override
                protected void onError(Call<BerandaMenuResponse> call, Response<BerandaMenuResponse> response) {
                    // Called for an HTTP response that ResponseCallback treats as an error.
                    callback.onError(errorMapper.getErrorMessage(response));
                }

                @Override
                protected void onSuccess(Call<BerandaMenuResponse> call, Response<BerandaMenuResponse> response) {
                    BerandaMenuResponse result = response.body();
                    // A missing body or missing menu array yields the generic network error; a
                    // missing category list still succeeds, with no categories.
                    if (result == null || result.getMenu() == null) {
                        callback.onError(resources.getString(StyleIds.networkError));
                    } else {
                        BerandaMenu target = new BerandaMenu();
                        // Items are mapped first because categories select from this filtered,
                        // sorted list.
                        List<MenuItem> menuItems = menuMapper.toMenuItems(result.getMenu());
                        target.setList(menuItems);
                        target.setVersion(result.getVersion());
                        target.setCategories(menuMapper.toCategories(result.getCategory(), menuItems));
                        // No refresh time is set here; DiskMenuCache stamps it.
                        callback.onSuccess(target);
                    }
                }
            });
    }

    @Override
    public void clear() {
        // noop
    }
}
