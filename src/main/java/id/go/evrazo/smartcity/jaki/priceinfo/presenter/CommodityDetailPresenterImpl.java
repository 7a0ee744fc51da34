/*
 * Loads one commodity's details through the interactor, using the id given at construction, and
 * passes the result or error message to the view. A loading flag, changed only through
 * updateProgress, drops a refresh that arrives while a request is pending. start() reapplies that
 * flag to the view.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.view.CommodityDetailView;

public class CommodityDetailPresenterImpl implements CommodityDetailPresenter {

	private Application application;
	private CommodityDetailView view;
	private PriceInfoInteractor interactor;

	/**
	 * True from the request's start until its success or error callback runs. It begins false, so
	 * calling start() before any refresh hides the progress indicator.
	 */
	private boolean loading;

	String id;

	public CommodityDetailPresenterImpl(Application application, CommodityDetailView view,
			PriceInfoInteractor interactor
			,String id) {
		this.application = application;
		this.view = view;
		this.interactor = interactor;
		this.id = id;
	}


	@Override
	public void start() {
		view.showProgress(loading);
	}

	@Override
	public void refreshData() {
		if (loading) {
			return;
		}

		updateProgress(true);
		interactor.getDetailCommodity(id,
				new InteractorListener<CommodityDetailResponse>() {
					@Override
					public void onSuccess(CommodityDetailResponse response) {
						view.showDetailCommodity(response);
						updateProgress(false);
					}

					@Override
					public void onError(String error) {
						view.showError(error);
						updateProgress(false);
					}
				});
	}


	private void updateProgress(boolean inProgress) {
		loading = inProgress;
		view.showProgress(inProgress);
	}

}
