/*
 * Loads banners asynchronously and reports a BerandaBanner or an error message through the
 * callback.
 */
package app.beranda.banner;

import id.go.evrazo.smartcity.jaki.beranda.banner.model.BerandaBanner;

public interface BannerCallback {
	void onBannersLoaded(app.service.Callback<BerandaBanner> callback);
}
