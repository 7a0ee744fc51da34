/*
 * Backs a profile edit form by loading the account profile, then the verification profile, then
 * the province list, publishing each step through LiveData. Loading the account profile seeds the
 * four selected region options from its address fields, and each region list, once fetched,
 * preselects the stored option for its level. Selecting a province, kabupaten or kecamatan stores
 * it and reloads the next level's list; selecting a kelurahan only stores it. Form values arrive
 * through setters and stay in fields until submitUpdate builds one payload and sends it through
 * the profile updater.
 */
package account.ui;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.zenraren.model.ZenraRenUpdateProfile;
import id.go.evrazo.smartcity.jaki.zenraren.model.RegionList;
import id.go.evrazo.smartcity.jaki.zenraren.model.RegionOption;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import java.util.Collections;
import java.util.List;

import app.zenraren.ProfileUpdateRepository;
import app.zenraren.ProfileUpdater;
import app.zenraren.RegionCache;
import app.zenraren.RegionRemoteSource;
import app.zenraren.RegionSource;
import auth2.AccountService;
import auth2.ProfileRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.region.RegionUtils;
import app.service.AuthCallback;
import app.service.Callback;
import app.profile.state.ZenraRenUpdateState;
import app.profile.state.ProfileState;
import app.profile.state.RegionListState;
import app.verification3.VerifyIdRepository;
import app.verification3.VerifyIdRepositoryImpl;

public class UpdateProfileViewModelImpl extends AndroidViewModel implements UpdateProfileViewModel {
    private static final Logger logger = LoggerFactory.getLogger(UpdateProfileViewModelImpl.class);
    private final ProfileRepository profileRepository;
    private final VerifyIdRepository verifyIdRepository;
    private final RegionSource regionRepository;
    private final ProfileUpdater updateRepository;

    /**
     * Holds loading, error or success for the combined profile load. It stays in loading from the
     * account fetch until the verification fetch ends, which keeps loadProfile's guard closed
     * across both calls.
     */
    private final MutableLiveData<ProfileState> profileState;
    private final MutableLiveData<ZenraRenUpdateState> updateState;

    /**
     * One LiveData per region level, from province down to kelurahan; a success value carries a
     * RegionList of options plus the index to select.
     */
    private final MutableLiveData<RegionListState> provinceState;
    private final MutableLiveData<RegionListState> kabupatenState;
    private final MutableLiveData<RegionListState> kecamatanState;
    private final MutableLiveData<RegionListState> kelurahanState;

    /**
     * Set by the fetch callbacks: profile after the account fetch, verifyIdProfile after the
     * verification fetch.
     */
    private VerifyIdProfile verifyIdProfile;
    private Profile profile;
    /**
     * Photo for the next submit; a successful account fetch resets it to null.
     */
    private Uri photoUri;

    /**
     * Form values held only for submitUpdate; each stays null until its setter runs.
     */
    private String idNumber;
    private String name;
    private String phoneNumber;
    private String email;

    /**
     * Currently selected option per level. Each is seeded from the fetched profile, replaced by
     * the select methods, and read both to preselect list entries and to fill the submitted
     * payload.
     */
    private RegionOption provinceOption;
    private RegionOption kabupatenOption;
    private RegionOption kecamatanOption;
    private RegionOption kelurahanOption;

    public UpdateProfileViewModelImpl(Application application) {
        super(application);

        this.profileRepository = new AccountService(application);
        this.verifyIdRepository = new VerifyIdRepositoryImpl(application);
        // Region lookups go through RegionCache wrapping the remote source, and the updater
        // receives the same profileRepository instance this view model fetches with.
        this.regionRepository = new RegionCache(new RegionRemoteSource(application));
        this.updateRepository = new ProfileUpdateRepository(application, profileRepository);

        this.profileState = new MutableLiveData<>();
        this.updateState = new MutableLiveData<>();

        this.provinceState = new MutableLiveData<>();
        this.kabupatenState = new MutableLiveData<>();
        this.kecamatanState = new MutableLiveData<>();
        this.kelurahanState = new MutableLiveData<>();
    }

    /**
     * Used when the parent level has no value: a list holding only the placeholder, with index 0
     * selecting it.
     */
    private static RegionList emptyRegionList() {
        return new RegionList(Collections.singletonList(placeholderOption()), 0);
    }

    /**
     * The placeholder has a null id and the label "-"; prependPlaceholder relies on that null id
     * to detect an existing placeholder.
     */
    private static RegionOption placeholderOption() {
        return new RegionOption(null, "-");
    }

    /**
     * Mutates the given list in place, so the source must hand back a modifiable list. Example:
     * [A, B] with non-null ids becomes [-, A, B]; [-, A] is left as it is; an empty list becomes
     * [-].
     */
    private void prependPlaceholder(List<RegionOption> options) {
        if (options.size() == 0 || options.get(0).getId() != null) {
            options.add(0, placeholderOption());
        }
    }

    /**
     * Checked from province down to kelurahan and false as soon as one level fails
     * RegionUtils.hasValue.
     */
    private boolean hasAllRegionsSelected()
    {
        return RegionUtils.hasValue(provinceOption)
            && RegionUtils.hasValue(kabupatenOption)
            && RegionUtils.hasValue(kecamatanOption)
            && RegionUtils.hasValue(kelurahanOption);
    }

    /**
     * Reloads the kabupaten list for the given province. Without a province value it publishes the
     * placeholder-only list and fetches nothing, so the picker resets instead of keeping children
     * of an earlier province.
     */
    private void loadKabupatens(RegionOption province) {
        if (!RegionUtils.hasValue(province)) {
            kabupatenState.postValue(RegionListState.success(emptyRegionList()));
            logger.warn("Province in not selected");
            return;
        }

        // While a kabupaten load reports progress the call returns without fetching, even when the
        // province differs from the one being loaded.
        RegionListState currentState = kabupatenState.getValue();
        if (currentState != null && currentState.getProgress()) {
            return;
        }

        // setValue rather than postValue, so the loading state is visible to the guard above at
        // once; it also means this must run on the main thread.
        kabupatenState.setValue(RegionListState.loading());

        regionRepository.getDistricts(province.getId(), new Callback<List<RegionOption>>() {
            @Override
            public void onError(String message) {
                kabupatenState.postValue(RegionListState.error(message));
            }

            @Override
            public void onSuccess(List<RegionOption> data) {
                // The placeholder is inserted before the lookup, so the selected index is taken
                // over a list whose position 0 is the placeholder.
                prependPlaceholder(data);
                int selectedIndex = RegionUtils.indexOf(data, kabupatenOption, 0);
                kabupatenState.postValue(RegionListState.success(new RegionList(data, selectedIndex)));
            }
        });
    }

    /**
     * Same shape as loadKabupatens one level down. With no kabupaten value it publishes the
     * placeholder-only list, a running load blocks a new one, and a fetched list gets the
     * placeholder with the stored kecamatan preselected.
     */
    private void loadKecamatans(RegionOption kabupaten) {
        if (!RegionUtils.hasValue(kabupaten)) {
            kecamatanState.postValue(RegionListState.success(emptyRegionList()));
            logger.warn("Kabupaten in not selected");
            return;
        }

        RegionListState currentState = kecamatanState.getValue();
        if (currentState != null && currentState.getProgress()) {
            return;
        }

        kecamatanState.setValue(RegionListState.loading());

        regionRepository.getVillages(kabupaten.getId(), new Callback<List<RegionOption>>() {
            @Override
            public void onError(String message) {
                kecamatanState.postValue(RegionListState.error(message));
            }

            @Override
            public void onSuccess(List<RegionOption> data) {
                prependPlaceholder(data);
                int selectedIndex = RegionUtils.indexOf(data, kecamatanOption, 0);
                kecamatanState.postValue(RegionListState.success(new RegionList(data, selectedIndex)));
            }
        });
    }

    /**
     * Last level loaded from a selection, keyed by the kecamatan id; it follows the same empty,
     * guard and placeholder steps as the levels above.
     */
    private void loadKelurahans(RegionOption kecamatan) {
        if (!RegionUtils.hasValue(kecamatan)) {
            kelurahanState.postValue(RegionListState.success(emptyRegionList()));
            logger.warn("Kecamatan in not selected");
            return;
        }

        RegionListState currentState = kelurahanState.getValue();
        if (currentState != null && currentState.getProgress()) {
            return;
        }

        kelurahanState.setValue(RegionListState.loading());

        regionRepository.getRegencies(kecamatan.getId(), new Callback<List<RegionOption>>() {
            @Override
            public void onError(String message) {
                kelurahanState.postValue(RegionListState.error(message));
            }

            @Override
            public void onSuccess(List<RegionOption> regionOptions) {
                prependPlaceholder(regionOptions);
                int selectedIndex = RegionUtils.indexOf(regionOptions, kelurahanOption, 0);
                kelurahanState.postValue(RegionListState.success(new RegionList(regionOptions, selectedIndex)));
            }
        });
    }

    /**
     * Top level, so there is no parent check; the guard and placeholder steps match the other
     * levels, with provinceOption preselected.
     */
    private void loadProvinces() {
        RegionListState currentState = provinceState.getValue();
        if (currentState != null && currentState.getProgress()) {
            return;
        }

        provinceState.setValue(RegionListState.loading());

        regionRepository.getProvinces(new Callback<List<RegionOption>>() {
            @Override
            public void onError(String message) {
                provinceState.postValue(RegionListState.error(message));
            }

            @Override
            public void onSuccess(List<RegionOption> data) {
                prependPlaceholder(data);
                int selectedIndex = RegionUtils.indexOf(data, provinceOption, 0);
                provinceState.postValue(RegionListState.success(new RegionList(data, selectedIndex)));
            }
        });
    }

    /**
     * Second step of loadProfile, and profileState is still in loading while it runs. A failure
     * here publishes an error even though the account profile was already stored.
     */
    private void loadVerifyIdProfile() {
        verifyIdRepository.fetchProfile(new Callback<VerifyIdProfile>() {
            @Override
            public void onError(String message) {
                profileState.postValue(ProfileState.error(message));
            }

            @Override
            public void onSuccess(VerifyIdProfile data) {
                verifyIdProfile = data;

                profileState.postValue(ProfileState.success(profile, verifyIdProfile));

                // Provinces load only after both profiles arrive, so provinceOption has been
                // seeded from the account profile before the list picks its index. loadProvinces
                // calls setValue, so this callback has to arrive on the main thread.
                loadProvinces();
            }
        });
    }

    /**
     * With a cached pair it republishes it as success without any fetch, and the province list is
     * not reloaded on that path. Otherwise it runs the full loadProfile chain.
     */
    @Override
    public void initProfile() {
        if (profile != null && verifyIdProfile != null) {
            profileState.postValue(ProfileState.success(profile, verifyIdProfile));

            return;
        }

        loadProfile();
    }

    @Override
    public void loadProfile() {
        // The guard stays closed for the whole account-then-verification chain, since only the end
        // of that chain or an error replaces the loading state.
        ProfileState currentState = profileState.getValue();
        if (currentState != null && currentState.getProgress()) {
            return;
        }

        profileState.setValue(ProfileState.loading());

        profileRepository.fetchProfile(new AuthCallback<Profile>() {
            @Override
            public void onUnauthorized(String message) {
                profileState.postValue(ProfileState.error(message));
            }

            @Override
            public void onError(String message) {
                profileState.postValue(ProfileState.error(message));
            }

            @Override
            public void onSuccess(Profile data) {
                // The profile field is replaced before the verification fetch, so if that fetch
                // fails the stored profile is newer than the stored verification profile.
                profile = data;

                // A photo chosen before this reload is discarded and will not be submitted.
                photoUri = null;

                // Each level is rebuilt from the profile's address fields, overwriting choices
                // made before the reload; later list loads preselect these.
                provinceOption = RegionUtils.toRegionOption(profile.getProvinsi());
                kabupatenOption = RegionUtils.toRegionOption(profile.getKota());
                kecamatanOption = RegionUtils.toRegionOption(profile.getKecamatan());
                kelurahanOption = RegionUtils.toRegionOption(profile.getKelurahan());

                loadVerifyIdProfile();
            }
        });
    }

    @Override
    public LiveData<RegionListState> getProvinceState() {
        return provinceState;
    }

    @Override
    public void selectProvince(RegionOption province) {
        logger.debug("Selected province: {}", province);

        // Lower levels keep their stored options. Only the kabupaten list is reloaded; the
        // kecamatan and kelurahan lists stay as they are until their own parent is selected.
        provinceOption = province;
        loadKabupatens(provinceOption);
    }

    @Override
    public LiveData<RegionListState> getKabupatenState() {
        return kabupatenState;
    }

    @Override
    public void selectKabupaten(RegionOption kabupaten) {
        logger.debug("Selected kabupaten: {}", kabupaten);

        kabupatenOption = kabupaten;
        loadKecamatans(kabupatenOption);
    }

    @Override
    public LiveData<RegionListState> getKecamatanState() {
        return kecamatanState;
    }

    @Override
    public void selectKecamatan(RegionOption kecamatan) {
        logger.debug("Selected kecamatan: {}", kecamatan);

        kecamatanOption = kecamatan;
        loadKelurahans(kecamatan);
    }

    @Override
    public LiveData<RegionListState> getKelurahanState() {
        return kelurahanState;
    }

    /**
     * The bottom level has no children, so selecting only stores the option for submitUpdate.
     */
    @Override
    public void selectKelurahan(RegionOption kelurahan) {
        logger.debug("Selected kelurahan: {}", kelurahan);

        kelurahanOption = kelurahan;
    }

    @Override
    public LiveData<ProfileState> getProfileState() {
        return profileState;
    }

    @Override
    public LiveData<ZenraRenUpdateState> getUpdateState() {
        return updateState;
    }

    @Override
    public void submitUpdate() {
        // Returns while the current state reports saving, blocking a second submit; the setValue
        // below makes the new state visible to this check immediately.
        ZenraRenUpdateState currentState = updateState.getValue();
        if (currentState != null && currentState.getSaving()) {
            return;
        }

        updateState.setValue(ZenraRenUpdateState.loading());

        // Each field comes from the last setter call or the last profile load; any value never set
        // goes in as null.
        ZenraRenUpdateProfile updateProfile = new ZenraRenUpdateProfile();
        updateProfile.setName(name);
        // The profile form hands its address field in as the first contact detail; the update sends it as the address.
        updateProfile.setAddress(name);
        updateProfile.setIdNumber(idNumber);
        updateProfile.setAvatarUri(photoUri);
        // The form hands its postal code field in as the second contact detail; the account's email stays as it is.
        updateProfile.setPostalCode(email);
        updateProfile.setPhoneNumber(phoneNumber);

        // Regions are sent only when all four levels have a value.
        if (hasAllRegionsSelected()) {
            updateProfile.setProvinsi(provinceOption);
            updateProfile.setKabupaten(kabupatenOption);
            updateProfile.setKecamatan(kecamatanOption);
            updateProfile.setKelurahan(kelurahanOption);
        }

        // Both outcomes are posted, so this callback may run on any thread.
        updateRepository.update(updateProfile, new Callback<ZenraRenUpdateProfile>() {
            @Override
            public void onError(String message) {
                updateState.postValue(ZenraRenUpdateState.error(message));
            }

            @Override
            public void onSuccess(ZenraRenUpdateProfile data) {
                updateState.postValue(ZenraRenUpdateState.success(data));
            }
        });
    }

    /**
     * Stored only; nothing is sent until submitUpdate.
     */
    @Override
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Stores the three values for submitUpdate; nothing is validated or sent here.
     */
    @Override
    public void setContactDetails(String name, String email, String phoneNumber) {
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * Replaced by the next call or cleared by the next successful loadProfile.
     */
    @Override
    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }
}
