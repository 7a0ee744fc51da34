/*
 * Repository backed by Retrofit calls built through ServiceFactory on each request. Each of the
 * four methods enqueues one call and sends transport failures and error responses to the callback
 * as messages. List responses become a KpdjItemList with an optional update-time line;
 * single-record responses become a Kpdj. Names are capitalized word by word; list amounts are
 * formatted as monthly amounts, detail amounts as rupiah.
 */
package kpdj;

import android.app.Application;

import app.api3.ServiceFactory;
import app.calviza.CalvizaListResponse;
import app.calviza.CalvizaResponse;
import app.calviza.resource.CalvizaStrings;
import app.common3.TextFormatter;
import obdalio.BantuanKesehatanApi;
import app.oblelia.result.KpdjItemList;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.Kpdj;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KpdjRepositoryImpl implements KpdjRepository {

    private final Application application;
    private final ApiErrorHandler errorMapper;

    public KpdjRepositoryImpl(Application application) {
        this.application = application;
        errorMapper = new ApiErrorHandler(application,
            Collections.emptyMap());
    }

    /**
     * Only list fields are copied here; the avatar is set only by toKpdj.
     */
    private KpdjItem toKpdjItem(CalvizaListResponse.CalvizaItem source) {
        KpdjItem target = new KpdjItem();
        target.setNik(source.getNik());
        target.setName(TextFormatter.capitalizeWords(source.getName()));
        target.setBesaran(app.format2.TextFormatter.formatMonthlyAmount(source.getBesaran(), application));
        target.setPeriode(source.getPeriode());
        return target;
    }

    /**
     * An empty data array gives an empty list and a null update time.
     */
    private KpdjItemList toKpdjList(Response<CalvizaListResponse> response) {
        CalvizaListResponse.CalvizaItem[] sources = response.body().getData();
        List<KpdjItem> list = new ArrayList<>();
        for (CalvizaListResponse.CalvizaItem source : sources) {
            list.add(toKpdjItem(source));
        }
        String updateTime = null;
        if (sources.length > 0) {
            // extract periode_update from sources[0]
            String periodeUpdate = sources[0].getPeriodeUpdate();
            // format the value
            if (periodeUpdate != null) {
                // The period is passed as the format argument of the string resource.
                updateTime = application.getString(CalvizaStrings.periodeUpdateFormat, periodeUpdate);
            }
        }
        return new KpdjItemList(list, updateTime);
    }

    private Kpdj toKpdj(CalvizaResponse.CalvizaData source) {
        Kpdj target = new Kpdj();
        target.setNik(source.getNik());
        target.setName(TextFormatter.capitalizeWords(source.getName()));
        target.setBesaran(app.format2.TextFormatter.formatRupiah(source.getBesaran(), application));
        target.setPeriode(source.getPeriode());
        target.setAvatar(source.getAvatarUrl());
        return target;
    }

    @Override
    public void searchList(String nik, String periode, String rw, Callback<KpdjItemList> callback) {
        api().getFamily(nik, periode, rw)
            .enqueue(new ResponseCallback<CalvizaListResponse>() {
                // No response received: the message comes from the Throwable; below, error
                // responses use getErrorMessage.
                @Override
                public void onFailure(Call<CalvizaListResponse> call, Throwable t) {
                    callback.onError(errorMapper.getThrowableMessage(t));
                }

                @Override
                protected void onError(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                    callback.onError(errorMapper.getErrorMessage(response));
                }

                @Override
                protected void onSuccess(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                    callback.onSuccess(toKpdjList(response));
                }
            });
    }

    @Override
    public void submitKpdj(KpdjItem item, String nik, String periode, String rw, Callback<Kpdj> callback) {
        // Sends the item's periode followed by the given nik, periode and rw; the item's own nik
        // is not sent. The reply is mapped as a single record.
        api().getFamilyDetail(item.getPeriode(), nik, periode, rw)
            .enqueue(new ResponseCallback<CalvizaResponse>() {
                @Override
                public void onFailure(Call<CalvizaResponse> call, Throwable t) {
                    callback.onError(errorMapper.getThrowableMessage(t));
                }

                @Override
                protected void onError(Call<CalvizaResponse> call, Response<CalvizaResponse> response) {
                    callback.onError(errorMapper.getErrorMessage(response));
                }

                @Override
                protected void onSuccess(Call<CalvizaResponse> call, Response<CalvizaResponse> response) {
                    callback.onSuccess(toKpdj(response.body().getData()));
                }
            });
    }

    @Override
    public void fetchDetail(KpdjItem item, Callback<Kpdj> callback) {
        // Only the item's periode goes to the request.
        api().getDetail(item.getPeriode())
            .enqueue(new ResponseCallback<CalvizaResponse>() {
                @Override
                public void onFailure(Call<CalvizaResponse> call, Throwable t) {
                    callback.onError(errorMapper.getThrowableMessage(t));
                }

                @Override
                protected void onError(Call<CalvizaResponse> call, Response<CalvizaResponse> response) {
                    callback.onError(errorMapper.getErrorMessage(response));
                }

                @Override
                protected void onSuccess(Call<CalvizaResponse> call, Response<CalvizaResponse> response) {
                    callback.onSuccess(toKpdj(response.body().getData()));
                }
            });
    }

    @Override
    public void fetchList(Callback<KpdjItemList> callback) {
        // Takes no filter and maps its reply with toKpdjList, like searchList.
        api().getYears()
            .enqueue(new ResponseCallback<CalvizaListResponse>() {
                @Override
                public void onFailure(Call<CalvizaListResponse> call, Throwable t) {
                    callback.onError(errorMapper.getThrowableMessage(t));
                }

                @Override
                protected void onError(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                    callback.onError(errorMapper.getErrorMessage(response));
                }

                @Override
                protected void onSuccess(Call<CalvizaListResponse> call, Response<CalvizaListResponse> response) {
                    callback.onSuccess(toKpdjList(response));
                }
            });
    }

    /**
     * Protected, so subclasses can supply another BantuanKesehatanApi; a new service is created on
     * each call.
     */
    protected BantuanKesehatanApi api() {
        return ServiceFactory.create(application, BantuanKesehatanApi.class);
    }
}
