/*
 * Implements the repository over a Retrofit service from ServiceFactory: each public method
 * enqueues one call and routes its outcome into the caller's Callback. Calls that produce no
 * response go through errorHandler.handleError, unsuccessful responses through
 * errorHandler.handleResponse, and successes are converted by the private mappers. The two list
 * endpoints share toKajResult, which also builds a last-update label, and the two profile
 * endpoints share toKlj. The context and errorHandler fields are inherited from BaseRepository.
 */
package data.klj;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.Klj;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

import java.util.ArrayList;
import java.util.List;

import app.api3.ServiceFactory;
import app.calviza.response.CalvizaListResponse;
import app.calviza.response.CalvizaProfileResponse;
import app.service.Callback;

import app.klj.KljListData;

import family.FamilyApi;

import network.ResponseCallback;

import res.StringRes;

import retrofit2.Call;
import retrofit2.Response;

import repository.BaseRepository;

public class KljRepositoryImpl extends BaseRepository implements KljRepository {

    public KljRepositoryImpl(Application application) {
        super(application);
    }

    /**
     * Each public method calls this to obtain the service right before enqueueing its request.
     */
    private FamilyApi kljApi() {
        return ServiceFactory.create(context, FamilyApi.class);
    }

    /**
     * Copies the profile fields into a Klj; only the amount is reformatted, by formatBesaran, and
     * the rest pass through unchanged.
     */
    private Klj toKlj(CalvizaProfileResponse.ProfileData result) {
        Klj recipient = new Klj();
        recipient.setNik(result.getNik());
        recipient.setName(result.getName());
        recipient.setBesaran(formatBesaran(result.getBesaran()));
        recipient.setPeriode(result.getPeriode());
        recipient.setAvatar(result.getAvatarUrl());

        return recipient;
    }

    /**
     * Builds a list row; the amount uses formatItemBesaran, a different formatter from the one
     * toKlj uses.
     */
    private KljItem toKljItem(CalvizaListResponse.CalvizaItem2 item) {
        KljItem kljItem = new KljItem();
        kljItem.setNik(item.getNik());
        kljItem.setName(item.getName());
        kljItem.setPeriode(item.getPeriode());
        kljItem.setBesaran(formatItemBesaran(item.getBesaran()));

        return kljItem;
    }

    /**
     * Expects a successful response whose body and data array are non-null; an empty array yields
     * an empty item list and a null label.
     */
    private KljListData toKajResult(Response<CalvizaListResponse> response) {
        CalvizaListResponse.CalvizaItem2[] calvizaItems = response.body().getData();
        List<KljItem> items = new ArrayList<>();
        for (CalvizaListResponse.CalvizaItem2 kelItem : calvizaItems) {
            items.add(toKljItem(kelItem));
        }

        // The label uses the first item's update period only; later items' values are ignored.
        String lastUpdate = null;
        if (calvizaItems.length > 0) {
            lastUpdate = calvizaItems[0].getPeriodeUpdate();
        }

        // Reached with a non-null value only if the first item has one; the period is then
        // inserted into the lastUpdateLabel string resource.
        if (lastUpdate != null) {
            lastUpdate = context.getString(StringRes.lastUpdateLabel, lastUpdate);
        }

        return new KljListData(items, lastUpdate);
    }

    @Override
    public void fetchAllKaj(Callback<KljListData> callback) {
        // onFailure covers a call that produced no response, while onError and onSuccess both
        // receive a response, which onSuccess maps into list data.
        kljApi().getFamilyList().enqueue(new ResponseCallback<CalvizaListResponse>() {
            @Override
            public void onFailure(Call<CalvizaListResponse> call, Throwable error) {
                callback.onError(errorHandler.handleError(error));
            }

            @Override
            protected void onError(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                callback.onError(errorHandler.handleResponse(response));
            }

            @Override
            protected void onSuccess(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                callback.onSuccess(toKajResult(response));
            }
        });
    }

    @Override
    public void fetchKljDetail(KljItem item, Callback<Klj> callback) {
        // Only the item's period is sent; its nik and name are not part of this request.
        kljApi().getYearlyDetail(item.getPeriode()).enqueue(new ResponseCallback<CalvizaProfileResponse>() {
            @Override
            public void onFailure(Call<CalvizaProfileResponse> call, Throwable error) {
                callback.onError(errorHandler.handleError(error));
            }

            @Override
            protected void onError(Call<CalvizaProfileResponse> call, Response<CalvizaProfileResponse> response) {
                callback.onError(errorHandler.handleResponse(response));
            }

            @Override
            protected void onSuccess(Call<CalvizaProfileResponse> call, Response<CalvizaProfileResponse> response) {
                // The body and its data are both dereferenced here, so both must be present on
                // success.
                callback.onSuccess(toKlj(response.body().getData()));
            }
        });
    }

    @Override
    public void submitKlj(FamilyInfo nik, KljItem item, Callback<Klj> callback) {
        // Sends the item's period with the family's nik, kk and name as a lookup call, and returns
        // the resulting profile as a Klj.
        kljApi().getFamilyDetailForYear(item.getPeriode(), nik.getNik(), nik.getKk(), nik.getName()).enqueue(new ResponseCallback<CalvizaProfileResponse>() {
            @Override
            public void onFailure(Call<CalvizaProfileResponse> call, Throwable error) {
                callback.onError(errorHandler.handleError(error));
            }

            @Override
            protected void onError(Call<CalvizaProfileResponse> call, Response<CalvizaProfileResponse> response) {
                callback.onError(errorHandler.handleResponse(response));
            }

            @Override
            protected void onSuccess(Call<CalvizaProfileResponse> call, Response<CalvizaProfileResponse> response) {
                callback.onSuccess(toKlj(response.body().getData()));
            }
        });
    }

    @Override
    public void fetchKajByFamily(FamilyInfo familyIdentity, Callback<KljListData> callback) {
        // Uses the same three identity fields as submitKlj but no period, and maps the reply
        // through the same list conversion as fetchAllKaj.
        kljApi().searchFamily(familyIdentity.getNik(), familyIdentity.getKk(), familyIdentity.getName()).enqueue(new ResponseCallback<CalvizaListResponse>() {
            @Override
            public void onFailure(Call<CalvizaListResponse> call, Throwable error) {
                callback.onError(errorHandler.handleError(error));
            }

            @Override
            protected void onError(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                callback.onError(errorHandler.handleResponse(response));
            }

            @Override
            protected void onSuccess(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                callback.onSuccess(toKajResult(response));
            }
        });
    }
}
