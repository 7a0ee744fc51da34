/*
 * Fetches banners over HTTP and maps the response into a BerandaBanner for the caller's callback.
 * Each onBannersLoaded call builds a fresh API against the category base URL taken from app
 * strings, reads the category id from the feature resources, and enqueues the request. Transport
 * failures, HTTP errors and empty bodies all end in callback.onError with a readable message.
 */
package app.beranda.banner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.beranda.banner.model.Banner;
import id.go.evrazo.smartcity.jaki.beranda.banner.model.BannerOpenWith;
import id.go.evrazo.smartcity.jaki.beranda.banner.model.BerandaBanner;
import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.util.ArrayList;
import java.util.List;

import api.banner.BannerApi;
import app.beranda.resource.StringRes;
import app.feature.FeatureProviders;
import app.home.banner.BannerResponse;
import app.image.options.StyleIds;
import network.ApiErrorHandler;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class BannerRepository implements BannerCallback {
	private static final Logger LOG = LoggerFactory.getLogger(BannerRepository.class);

	private final Application application;
	private final ApiErrorHandler errorHandler;
	private final Resources resources;

	public BannerRepository(Application application) {
		this.application = application;
		errorHandler = new ApiErrorHandler(application);
		// Resources come from the feature provider, not the application, so the StringRes and
		// StyleIds lookups below resolve against those resources.
		resources = FeatureProviders.getFeatureProvider(application).getResources();
	}

	private BannerApi createBannerApi() {
		return RetrofitBuilder.createSimple(application.getString(R.string.citizen_app_category_url), BannerApi.class);
	}

	@Override
	public void onBannersLoaded(app.service.Callback<BerandaBanner> callback) {
		String categoryId = resources.getString(StringRes.bannerCategoryId);

		Call<BannerResponse> call = createBannerApi().loadBanner(categoryId);
		call.enqueue(new ResponseCallback<BannerResponse>() {
			@Override
			public void onFailure(Call<BannerResponse> call, Throwable t) {
				// Reached when the request produced no HTTP response at all; the handler turns the
				// Throwable into a message.
				callback.onError(errorHandler.getThrowableMessage(t));
			}

			@Override
			protected void onError(Call<BannerResponse> call, Response<BannerResponse> response) {
				callback.onError(errorHandler.getErrorMessage(response));
			}

			@Override
			protected void onSuccess(Call<BannerResponse> call, Response<BannerResponse> response) {
				BannerResponse bannerResponse = response.body();

				// A successful status with no body is still reported as an error, so callers never
				// receive a null BerandaBanner.
				if (bannerResponse == null) {
					callback.onError(resources.getString(StyleIds.errorEmptyResponse));
					return;
				}

				List<Banner> banners = new ArrayList<>();
				// A null or empty data list yields a BerandaBanner with zero banners rather than
				// an error.
				if (bannerResponse.getData() != null && !bannerResponse.getData().isEmpty()) {
					for (BannerResponse.Banner data : bannerResponse.getData()) {
						Banner banner = new Banner(
								data.getId(), data.getBannerImage(), data.isFontBlack(),
								data.getTitle(), data.getSubtitle(), data.getBannerType(),
								data.getContentImage(), data.getContentTitle(),
								data.getContentSubtitle(), data.getDescription(), data.getUrl(),
								data.getPublishedAt());
						// The analytic event is attached only when both id and type are present;
						// if either is missing, it stays unset.
						if (data.getAnalyticId() != null && data.getAnalyticType() != null) {
							banner.setAnalyticEvent(new AnalyticEvent(data.getAnalyticId(), data.getAnalyticType()));
						}
						if (data.getBannerOpenWithCls() != null) {
							banner.setBannerOpenWith(new BannerOpenWith(data.getBannerOpenWithCls().getIos(), data.getBannerOpenWithCls().getAndroid()));
						}
						banners.add(banner);
					}
				}
				callback.onSuccess(new BerandaBanner(banners));
			}
		});
	}
}
