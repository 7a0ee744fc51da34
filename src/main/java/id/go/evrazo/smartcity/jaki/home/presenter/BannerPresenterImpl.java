/*
 * Drives the banner view from BannerInteractor results and keeps the last list, the loading flag
 * and the last error between calls. start reuses the cached list when one exists and otherwise
 * calls refresh. refresh ignores calls while a load is pending. On success it caches the list and
 * clears the error; on failure it stores and shows the message.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.home.interactor.BannerInteractor;
import id.go.evrazo.smartcity.jaki.home.model.BannerItem;
import id.go.evrazo.smartcity.jaki.home.view.BannerView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BannerPresenterImpl implements BannerPresenter {

    private static final Logger logger = LoggerFactory.getLogger(BannerPresenterImpl.class);

    private Application application;
    private BannerInteractor interactor;
    private BannerView view;

    private List<BannerItem> list;
    private boolean loading;
    private String errorMessage;

    public BannerPresenterImpl(Application application, BannerInteractor interactor, BannerView view) {
        this.application = application;
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void start() {
        if (list != null) {
            view.showBanner(list);
        } else {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }
        updateProgress(true);
        interactor.getBanner(new ListInteractorListener<BannerItem>() {
            @Override
            public void onSuccess(List<BannerItem> result, String message) {
                list = result;
                updateProgress(false);
                errorMessage = null;
                view.showBanner(list);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                errorMessage = message;
                view.showMessage(message);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        // Progress is shown only when a load starts with no cached list or after an error, so
        // refreshing over banners already shown stays silent. For example, a cached list with a
        // null errorMessage gives no spinner.
        if ((loading && list == null) || (loading && errorMessage != null)) {
            view.showProgress();
        }
    }

}
