/*
 * Exposes banner loading as observable state: loadBanners marks the state as loading, asks the
 * BannerCallback for banners and publishes success or error when its callback fires.
 */
package app.banner;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.beranda.banner.BannerCallback;
import app.beranda.banner.BannerRepository;
import banner.BerandaBannerState;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.banner.model.BerandaBanner;

public class BannerViewModel extends AndroidViewModel implements BannerLoader {
	
	protected final BannerCallback repository;
	protected final MutableLiveData<BerandaBannerState> bannerState = new MutableLiveData<>();
	
	/**
	 * The default path builds a BannerRepository, while the second constructor accepts any
	 * BannerCallback.
	 */
	public BannerViewModel(Application application) {
		this(application, new BannerRepository(application));
	}
	
	public BannerViewModel(Application application, BannerCallback repository) {
		super(application);
		this.repository = repository;
	}
	
	@Override
	public LiveData<BerandaBannerState> getBannerState() {
		return bannerState;
	}
	
	@Override
	public void loadBanners() {
		
		// Avoid duplicate request
		BerandaBannerState state = bannerState.getValue();
		if (state != null && state.isLoading()) {
			return;
		}
		
		// Request banners
		bannerState.setValue(BerandaBannerState.loading());
		repository.onBannersLoaded(new Callback<BerandaBanner>() {
			@Override
			public void onError(String errorMessage) {
				// postValue is used here because it may be called from any thread and delivers the
				// update on the main thread.
				bannerState.postValue(BerandaBannerState.error(errorMessage));
			}
			
			@Override
			public void onSuccess(BerandaBanner data) {
				bannerState.postValue(BerandaBannerState.success(data));
			}
		});
	}
}
