package app.banner;

import androidx.lifecycle.LiveData;

import banner.BerandaBannerState;

/**
 * Implemented by BannerViewModel; observe getBannerState, then call loadBanners.
 */
public interface BannerLoader {
	
	/**
	 * Returns {@link LiveData} for observing state change for Banner
	 */
	LiveData<BerandaBannerState> getBannerState();
	
	/**
	 * Load banners to be displayed
	 */
	void loadBanners();
}
