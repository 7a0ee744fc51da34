/*
 * Display callbacks for the home banner area; BannerViewUpdater turns one BerandaBannerState into
 * calls on the first three.
 */
package app.beranda;

import banner.BerandaBannerState;

import id.go.evrazo.smartcity.jaki.beranda.banner.model.BerandaBanner;

public interface BannerView {

    void showBanners(BerandaBanner banners);

    void showLoading(boolean loading);

    void showError(String message);

    void onBannerState(BerandaBannerState bannerState);
}
