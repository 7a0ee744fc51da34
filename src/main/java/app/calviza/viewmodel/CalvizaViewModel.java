/*
 * Keeps two observable states, one for a single KJP fetch or submission and one for family or full
 * listings, and starts the matching repository calls. Each request first returns early if its
 * state already holds a progress value. Otherwise it sets loading synchronously with setValue,
 * then calls the repository with a callback that posts success or error through postValue.
 * requestKjp and requestKjpForFamily share kjpState and its guard, while requestFamilyInfo and
 * refresh share familyState.
 */
package app.calviza.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.kjp2.KjpList;
import app.kjp2.KjpListResource;
import app.kjp2.KjpResource;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.Kjp;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;

import kjp.KjpRepository;
import kjp.KjpRepositoryImpl;

/**
 * ViewModel for KJP and family data.
 */
public class CalvizaViewModel extends AndroidViewModel implements CalvizaViewModelApi {

  /**
   * Repository for KJP data.
   */
  private final KjpRepository repository;

  /**
   * Observable of family data.
   */
  private final MutableLiveData<KjpListResource> familyState;

  /**
   * Observable of Kjp data.
   */
  private final MutableLiveData<KjpResource> kjpState;

  /**
   * Construct view model.
   *
   * @param application Application.
   */
  public CalvizaViewModel(Application application) {
    // Builds the default repository from the application. The second constructor accepts any
    // repository.
    this(application, new KjpRepositoryImpl(application));
  }

  /**
   * Construct view model.
   *
   * @param application Application.
   * @param repository  Repository.
   */
  public CalvizaViewModel(Application application, KjpRepository repository) {
    super(application);
    this.repository = repository;
    this.familyState = new MutableLiveData<>();
    this.kjpState = new MutableLiveData<>();
  }

  @Override
  public void requestKjp(KjpItem kjp) {
    // For example, while a fetchKjp is pending, a second requestKjp or requestKjpForFamily returns
    // with no request. Once the success or error is posted, the guard lets requests through again.
    if (isLoadingKjp()) {
      return;
    }
    // Set synchronously, so observers see loading at once and a repeated call hits the guard
    // before the callback arrives.
    kjpState.setValue(KjpResource.loading());
    this.repository.fetchKjp(kjp, new Callback<Kjp>() {
      @Override
      public void onSuccess(Kjp item) {
        // postValue works from whatever thread the repository calls back on. It replaces the
        // loading value, which reopens the guard.
        kjpState.postValue(KjpResource.success(item));
      }

      @Override
      public void onError(String message) {
        kjpState.postValue(KjpResource.error(message));
      }
    });
  }

  /**
   * Check if kjp is loading.
   */
  private boolean isLoadingKjp() {
    KjpResource kjpState = this.kjpState.getValue();
    // The state is null before any request, so the first request always proceeds.
    return kjpState != null && kjpState.isProgress();
  }

  @Override
  public void requestFamilyInfo(FamilyInfo familyInfo) {
    if (isLoadingFamily()) {
      return;
    }
    this.familyState.setValue(KjpListResource.loading());
    this.repository.fetchKjpListForFamily(familyInfo, new Callback<KjpList>() {
      @Override
      public void onSuccess(KjpList item) {
        familyState.postValue(KjpListResource.success(item));
      }

      @Override
      public void onError(String message) {
        familyState.postValue(KjpListResource.error(message));
      }
    });
  }

  @Override
  public void requestKjpForFamily(FamilyInfo familyInfo, KjpItem kjp) {
    if (isLoadingKjp()) {
      return;
    }

    // Uses the same state as requestKjp, so both fetch and submit results reach the same
    // observers.
    this.kjpState.setValue(KjpResource.loading());
    this.repository.submitKjp(familyInfo, kjp, new Callback<Kjp>() {
      @Override
      public void onSuccess(Kjp item) {
        kjpState.postValue(KjpResource.success(item));
      }

      @Override
      public void onError(String message) {
        kjpState.postValue(KjpResource.error(message));
      }
    });
  }

  /**
   * Check if family info is loading.
   */
  private boolean isLoadingFamily() {
    KjpListResource familyState = this.familyState.getValue();
    return familyState != null && familyState.isProgress();
  }

  @Override
  public void refresh() {
    if (isLoadingFamily()) {
      return;
    }
    this.familyState.setValue(KjpListResource.loading());
    // Fetches the full listing into the same state as requestFamilyInfo, so a later result
    // replaces the earlier one.
    this.repository.fetchKjpListing(new Callback<KjpList>() {
      @Override
      public void onSuccess(KjpList item) {
        familyState.postValue(KjpListResource.success(item));
      }

      @Override
      public void onError(String message) {
        familyState.postValue(KjpListResource.error(message));
      }
    });
  }

  @Override
  public LiveData<KjpResource> getKjpState() {
    // Exposed as LiveData so callers can observe but not set the value.
    return this.kjpState;
  }

  @Override
  public LiveData<KjpListResource> getFamilyState() {
    return this.familyState;
  }
}
