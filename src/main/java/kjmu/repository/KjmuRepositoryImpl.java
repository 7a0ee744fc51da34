/*
 * Fetches kjmu data over the network and turns the replies into display models for the caller's
 * callback. Each public method enqueues one call and routes the three outcomes to the callback:
 * transport failure, non-success response and success. Failures go to callback.onError after
 * conversion by the inherited errorHandler. The two list calls share mapKjmuList and the two
 * record calls share mapKjmu, so both list results and both single-record results are formatted
 * the same way.
 */
package kjmu.repository;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.Kjmu;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

import java.util.ArrayList;
import java.util.List;

import app.api2.KjmuApi;
import app.api3.ServiceFactory;
import app.format2.TextFormatter;
import app.service.Callback;
import res.StringRes;
import network.ResponseCallback;

import kjmu.KjmuItemList;

import profile.FamilyListResponse;
import profile.ProfileResponse;

import retrofit2.Call;
import retrofit2.Response;

import repository.BaseRepository;

public class KjmuRepositoryImpl extends BaseRepository implements KjmuRepository {
    public KjmuRepositoryImpl(Application application) {
        super(application);
    }

    /**
     * ServiceFactory.create runs on each request instead of being cached in a field, using the
     * application held by BaseRepository.
     */
    private KjmuApi api() {
        return ServiceFactory.create(application, KjmuApi.class);
    }

    /**
     * Builds the single-record model. Here the period goes through shortenDateRange, but list
     * items use normalizeDateRange, so one period can be shown two ways. The stage code is passed
     * through resolveStage, and the name is capitalized word by word.
     */
    private Kjmu mapKjmu(ProfileResponse.ProfileData data) {
        Kjmu kjmu = new Kjmu();
        kjmu.setPeriod(TextFormatter.shortenDateRange(data.getPeriode(), application));
        kjmu.setStage(resolveStage(data.getTahap()));
        kjmu.setYear(data.getTahun());
        kjmu.setName(app.common3.TextFormatter.capitalizeWords(data.getName()));
        kjmu.setAvatarUrl(data.getAvatarUrl());
        kjmu.setNik(data.getNik());
        return kjmu;
    }

    /**
     * Stage keeps the raw code and period keeps the normalized text, because fetchKjmuDetail and
     * fetchKjmuStatus send both values back to the server. The resolved stage text appears only
     * inside stageLabel, formatted together with the year.
     */
    private KjmuItem mapKjmuItem(FamilyListResponse.FamilyMember data) {
        KjmuItem item = new KjmuItem();
        item.setPeriod(TextFormatter.normalizeDateRange(data.getPeriode(), application));
        item.setStage(data.getTahap());
        item.setYear(data.getTahun());
        item.setNik(data.getNik());
        item.setName(app.common3.TextFormatter.capitalizeWords(data.getName()));
        item.setStageLabel(application.getString(StringRes.kjmuStageLabel, resolveStage(data.getTahap()), data.getTahun()));
        return item;
    }

    /**
     * Maps members into KjmuItem values in array order. The last-update text is read from the
     * first member only. An empty array yields an empty list with a null last-update string. Three
     * members give three items, with the first member's update formatted through kjmuLastUpdate.
     */
    private KjmuItemList mapKjmuList(Response<FamilyListResponse> response) {
        FamilyListResponse.FamilyMember[] members = response.body().getData();
        List<KjmuItem> items = new ArrayList<>();
        for (FamilyListResponse.FamilyMember member : members) {
            items.add(mapKjmuItem(member));
        }
        // The null check keeps a missing update value out of the format string, so the label is
        // left null instead.
        String lastUpdate = members.length > 0 ? members[0].getPeriodeUpdate() : null;
        return new KjmuItemList(items,
                lastUpdate != null ? application.getString(StringRes.kjmuLastUpdate, lastUpdate) : null);
    }

    @Override
    public void loadKjmuList(FamilyInfo familyInfo, Callback<KjmuItemList> callback) {
        // The member is identified by three FamilyInfo values: nik, kk and name.
        api().getFamily(familyInfo.getNik(), familyInfo.getKk(), familyInfo.getName())
                .enqueue(new ResponseCallback<FamilyListResponse>() {
                    @Override
                    public void onFailure(Call<FamilyListResponse> call, Throwable t) {
                        callback.onError(errorHandler.mapError(t));
                    }

                    @Override
                    protected void onError(Call<FamilyListResponse> call, Response<FamilyListResponse> response) {
                        callback.onError(errorHandler.mapResponseError(response));
                    }

                    @Override
                    protected void onSuccess(Call<FamilyListResponse> call, Response<FamilyListResponse> response) {
                        callback.onSuccess(mapKjmuList(response));
                    }
                });
    }

    @Override
    public void fetchKjmuDetail(FamilyInfo familyInfo, KjmuItem kjmuItem, Callback<Kjmu> callback) {
        // Period and stage are read back from the list item, followed by the same three FamilyInfo
        // values that loadKjmuList sends.
        api().getFamilyDetail(kjmuItem.getPeriod(), kjmuItem.getStage(),
                        familyInfo.getNik(), familyInfo.getKk(), familyInfo.getName())
                .enqueue(new ResponseCallback<ProfileResponse>() {
                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        callback.onError(errorHandler.mapError(t));
                    }

                    @Override
                    protected void onError(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        callback.onError(errorHandler.mapResponseError(response));
                    }

                    @Override
                    protected void onSuccess(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        callback.onSuccess(mapKjmu(response.body().getData()));
                    }
                });
    }

    @Override
    public void loadKjmuSummary(Callback<KjmuItemList> callback) {
        // Sends no member arguments but maps the reply with the same mapKjmuList, so summary and
        // family lists look alike.
        api().getKjmu().enqueue(new ResponseCallback<FamilyListResponse>() {
            @Override
            public void onFailure(Call<FamilyListResponse> call, Throwable t) {
                callback.onError(errorHandler.mapError(t));
            }

            @Override
            protected void onError(Call<FamilyListResponse> call, Response<FamilyListResponse> response) {
                callback.onError(errorHandler.mapResponseError(response));
            }

            @Override
            protected void onSuccess(Call<FamilyListResponse> call, Response<FamilyListResponse> response) {
                callback.onSuccess(mapKjmuList(response));
            }
        });
    }

    @Override
    public void fetchKjmuStatus(KjmuItem kjmuItem, Callback<Kjmu> callback) {
        // Only the item's period and stage are sent; unlike fetchKjmuDetail, no FamilyInfo is
        // involved.
        api().getDetail(kjmuItem.getPeriod(), kjmuItem.getStage())
                .enqueue(new ResponseCallback<ProfileResponse>() {
                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        callback.onError(errorHandler.mapError(t));
                    }

                    @Override
                    protected void onError(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        callback.onError(errorHandler.mapResponseError(response));
                    }

                    @Override
                    protected void onSuccess(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        callback.onSuccess(mapKjmu(response.body().getData()));
                    }
                });
    }
}
