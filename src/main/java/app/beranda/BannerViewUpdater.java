/*
 * Forwards a banner state to a view: loading is always passed on, while banners and message are
 * passed only when the state reports them present.
 */
package app.beranda;

import banner.BerandaBannerState;

public final class BannerViewUpdater {

    public static void dispatch(BannerView view, BerandaBannerState state) {
        view.showLoading(state.isLoading());
        if (state.hasData()) {
            view.showBanners(state.getData());
        }
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
