/*
 * Implements KjpRepository over Retrofit. Each public method builds a KjpService with getApi,
 * enqueues one call, and routes the outcome into the caller's Callback. A thrown failure and an
 * error response both reach callback.onError through the inherited errorMapper. A successful body
 * goes through toKjp for detail calls, or through toKjpList (which applies toKjpItem to each
 * entry) for list calls. The mappers turn raw response fields into display text, while KjpItem
 * also keeps the raw year and stage so a later fetchKjp or submitKjp can send them back.
 */
package kjp;

import android.app.Application;

import app.api3.ServiceFactory;
import app.calviza.response2.CalvizaDetailResponse;
import app.calviza.response2.CalvizaListResponse;
import app.kjp.api.KjpService;
import app.kjp2.KjpList;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.Kjp;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;
import network.ResponseCallback;
import res.StringRes;
import repository.BaseRepository;
import retrofit2.Call;
import retrofit2.Response;
import app.common3.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class KjpRepositoryImpl extends BaseRepository implements KjpRepository {
    public KjpRepositoryImpl(Application application) {
        super(application);
    }

    /**
     * Builds the service from the application held by BaseRepository on every call; the class
     * keeps no KjpService field between requests.
     */
    private KjpService getApi() {
        return ServiceFactory.create(application, KjpService.class);
    }

    /**
     * Maps a detail payload to display values: total and amount go through formatRupiah, span
     * fills the spanFormat resource with the jangkaWaktu value, and the student name is
     * capitalized word by word. Year, avatarUrl and nik are copied as returned.
     */
    private Kjp toKjp(CalvizaDetailResponse.CalvizaDetailData data) {
        Kjp kjp = new Kjp();
        kjp.setTotal(formatRupiah(data.getTotal()));
        kjp.setAmount(formatRupiah(data.getBesaran()));
        kjp.setSpan(application.getString(StringRes.spanFormat, data.getJangkaWaktu()));
        // Fully qualified because the simple name TextFormatter is already bound to the
        // app.common3 import used for names.
        kjp.setPeriod(app.format2.TextFormatter.shortenDateRange(data.getPeriode(), application));
        kjp.setStage(formatStage(data.getTahap()));
        kjp.setYear(data.getTahun());
        kjp.setName(TextFormatter.capitalizeWords(data.getNamaSiswa()));
        kjp.setAvatarUrl(data.getAvatarUrl());
        kjp.setNik(data.getNik());
        return kjp;
    }

    /**
     * List rows use formatAmount and normalizeDateRange, whereas the detail in toKjp uses
     * formatRupiah and shortenDateRange, so row text and detail text come from different helpers.
     */
    private KjpItem toKjpItem(CalvizaListResponse.CalvizaListItem data) {
        KjpItem item = new KjpItem();
        item.setNik(data.getNik());
        item.setName(TextFormatter.capitalizeWords(data.getName()));

        item.setAmount(formatAmount(data.getBesaran()));
        item.setTotal(formatAmount(data.getTotal()));

        item.setPeriod(app.format2.TextFormatter.normalizeDateRange(data.getPeriode(), application));

        // Raw tahap and tahun are stored unformatted because fetchKjp and submitKjp send
        // kjpItem.getStage() and getYear() back to the API; storing the formatted stage here would
        // change what those requests carry.
        item.setStage(data.getTahap());
        item.setYear(data.getTahun());

        // The visible label combines the formatted stage with the raw year through the
        // stageLabelFormat resource, separately from the raw fields above.
        String stage = formatStage(data.getTahap());
        String year = data.getTahun();
        item.setStageLabel(application.getString(StringRes.stageLabelFormat, stage, year));
        return item;
    }

    private KjpList toKjpList(Response<CalvizaListResponse> response) {
        // Expects a non-null body and data array. An empty array yields an empty list and, through
        // the length check below, a null lastUpdate.
        CalvizaListResponse.CalvizaListItem[] items = response.body().getData();
        List<KjpItem> itemList = new ArrayList<>();
        for (CalvizaListResponse.CalvizaListItem item : items) {
            itemList.add(toKjpItem(item));
        }

        // The last-update label comes from the first item, if any
        String lastUpdate = null;
        // Only items[0] is read: if the first item has a null periodeUpdate and the second has one
        // set, the label is still null.
        String periodUpdate = items.length > 0 ? items[0].getPeriodeUpdate() : null;
        if (periodUpdate != null) {
            lastUpdate = application.getString(StringRes.lastUpdateFormat, periodUpdate);
        }

        return new KjpList(itemList, lastUpdate);
    }

    @Override
    public void submitKjp(FamilyInfo info, KjpItem kjpItem, Callback<Kjp> callback) {
        // Sends the item's year and stage together with the family member's nik, kk and name to
        // fetchFamilyKjpDetail, then maps the detail through toKjp.
        getApi().fetchFamilyKjpDetail(kjpItem.getYear(), kjpItem.getStage(), info.getNik(),
                        info.getKk(), info.getName())
                .enqueue(new ResponseCallback<CalvizaDetailResponse>() {
                    @Override
                    public void onFailure(Call<CalvizaDetailResponse> call, Throwable t) {
                        // Receives the Throwable of a call that produced no response; errorMapper
                        // converts it into the form the caller's Callback expects.
                        callback.onError(errorMapper.fromThrowable(t));
                    }

                    @Override
                    protected void onError(Call<CalvizaDetailResponse> call,
                                           Response<CalvizaDetailResponse> response) {
                        // Gets the whole Response, so errorMapper.fromResponse builds the error
                        // from the reply itself rather than from an exception.
                        callback.onError(errorMapper.fromResponse(response));
                    }

                    @Override
                    protected void onSuccess(Call<CalvizaDetailResponse> call,
                                             Response<CalvizaDetailResponse> res) {
                        // res.body().getData() is dereferenced directly, so this path relies on a
                        // successful reply carrying a body with data.
                        callback.onSuccess(toKjp(res.body().getData()));
                    }
                });
    }

    @Override
    public void fetchKjp(KjpItem kjpItem, Callback<Kjp> callback) {
        // Same flow as submitKjp but with no family identity: only year and stage go to
        // fetchKjpDetail.
        getApi().fetchKjpDetail(kjpItem.getYear(), kjpItem.getStage())
                .enqueue(new ResponseCallback<CalvizaDetailResponse>() {
                    @Override
                    public void onFailure(Call<CalvizaDetailResponse> call, Throwable t) {
                        callback.onError(errorMapper.fromThrowable(t));
                    }

                    @Override
                    protected void onError(Call<CalvizaDetailResponse> call,
                                           Response<CalvizaDetailResponse> response) {
                        callback.onError(errorMapper.fromResponse(response));
                    }

                    @Override
                    protected void onSuccess(Call<CalvizaDetailResponse> call,
                                             Response<CalvizaDetailResponse> res) {
                        callback.onSuccess(toKjp(res.body().getData()));
                    }
                });
    }

    @Override
    public void fetchKjpListForFamily(FamilyInfo familyInfo, Callback<KjpList> callback) {
        // The family list is requested with the member's nik, kk and name, and the reply shares
        // toKjpList with fetchKjpListing, so both lists get the same row formatting and
        // last-update rule.
        getApi().fetchFamilyKjp(familyInfo.getNik(), familyInfo.getKk(), familyInfo.getName())
                .enqueue(new ResponseCallback<CalvizaListResponse>() {
                    @Override
                    public void onFailure(Call<CalvizaListResponse> call, Throwable t) {
                        callback.onError(errorMapper.fromThrowable(t));
                    }

                    @Override
                    protected void onError(Call<CalvizaListResponse> call,
                                           Response<CalvizaListResponse> response) {
                        callback.onError(errorMapper.fromResponse(response));
                    }

                    @Override
                    protected void onSuccess(Call<CalvizaListResponse> call,
                                             Response<CalvizaListResponse> res) {
                        callback.onSuccess(toKjpList(res));
                    }
                });
    }

    @Override
    public void fetchKjpListing(Callback<KjpList> callback) {
        // Takes no arguments, so this request carries nothing from the caller beyond what
        // KjpService adds itself.
        getApi().fetchKjp().enqueue(new ResponseCallback<CalvizaListResponse>() {
            @Override
            public void onFailure(Call<CalvizaListResponse> call, Throwable t) {
                callback.onError(errorMapper.fromThrowable(t));
            }

            @Override
            protected void onError(Call<CalvizaListResponse> call,
                                   Response<CalvizaListResponse> response) {
                callback.onError(errorMapper.fromResponse(response));
            }

            @Override
            protected void onSuccess(Call<CalvizaListResponse> call,
                                     Response<CalvizaListResponse> response) {
                callback.onSuccess(toKjpList(response));
            }
        });
    }
}
