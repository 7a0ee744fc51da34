/*
 * Loads an object's tax detail and its per-year item list from the revenue service through
 * Retrofit and reshapes raw responses into display-ready models. Each public call creates a
 * client, enqueues the request, and routes thrown failures and HTTP errors through the error
 * parser to onError. Successful bodies are mapped field by field. Area values get an M2 suffix,
 * money values go through the rupiah formatter, and the tariff may gain a percent sign. A
 * free-text status is mapped onto a status enum.
 */
package app.tax.data;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common3.TextFormatter;

import app.res7.TextResIds;

import network.ResponseCallback;

import app.service.Callback;

import app.session2.ApiErrorParser;
import app.session2.RupiahFormatter;

import app.feature.FeatureProviders;

import app.auth3.ApiFactory;

import app.pbb2.PbbDetail2;
import app.pbb2.PbbDetailResponse;
import app.pbb2.PbbListResponse;
import app.pbb2.PbbPaymentItem;

import pajak.sppt.api.SpptApi;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class PbbRepositoryImpl implements PbbRepository {

    private final Application application;
    private final Resources resources;
    private final ApiErrorParser errorMapper;
    private final RupiahFormatter translator;
    /**
     * Accepts one digit, optionally followed by any single character and one or more digits; the
     * dot is unescaped, so it matches any character.
     */
    private final Pattern numberPattern;

    public PbbRepositoryImpl(Application application) {
        this.application = application;
        // Display strings such as the detail load error come from the feature provider's
        // resources.
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
        errorMapper = new ApiErrorParser(application);
        translator = new RupiahFormatter(application);
        numberPattern = Pattern.compile("^[0-9](?:.[0-9]+)?$");
    }

    /**
     * Null or empty input becomes an empty string. A value matching numberPattern gets a space and
     * percent sign, so "0.5" becomes "0.5 %", while "12" or "0.5%" fail the pattern and are
     * returned unchanged.
     */
    private String formatPercent(String percent) {
        if (percent == null || percent.isEmpty()) return "";
        Matcher matcher = numberPattern.matcher(percent);
        return matcher.matches() ? percent + " %" : percent;
    }

    private SpptApi createApi() {
        return ApiFactory.createService(application, application.getString(R.string.city_portal_revenue_url), SpptApi.class);
    }

    /**
     * A false status flag is reported through onEmpty, not onError, so the caller sees no items
     * rather than a failure. Otherwise every raw item is converted in order, and the list is
     * delivered even if it is empty.
     */
    private void handleItemsResponse(PbbListResponse response, PbbItemsCallback callback) {
        if (!response.isStatus()) {
            callback.onEmpty();
            return;
        }

        List<PbbItem> list = new ArrayList<>();
        for (PbbPaymentItem item : response.getData()) {
            list.add(toPbbItem(item));
        }

        callback.onSuccess(list);
    }

    private void handleDetailResponse(PbbDetailResponse response, Callback<PbbDetail> callback) {
        // A missing body, false status or missing data all produce the same localized load-failure
        // text; the server's own message is not used.
        if (response == null || !response.isStatus() || response.getData() == null) {
            String message = resources.getString(TextResIds.pbbDetailLoadFailed);
            callback.onError(message);
            return;
        }

        callback.onSuccess(toPbbDetail(response));
    }

    /**
     * Appends " M2" unless the value already ends with M2, so "150" becomes "150 M2" while "150M2"
     * stays as it is.
     */
    private String appendM2(String number) {
        return number.endsWith("M2") ? number : number + " M2";
    }

    /**
     * Delegates money formatting to RupiahFormatter.formatIfNumeric, which decides what
     * non-numeric text turns into.
     */
    private String translate(String number) {
        return translator.formatIfNumeric(number);
    }

    /**
     * Reads data that handleDetailResponse has already checked for null. The two area fields get
     * the M2 suffix and the charged-area fields are copied as is. Money fields go through
     * translate and the tariff through formatPercent.
     */
    private PbbDetail toPbbDetail(PbbDetailResponse response) {
        PbbDetail2 data = response.getData();

        PbbDetail item = new PbbDetail();
        item.setTahunPajak(data.getTahunPajak());
        item.setAlamat(data.getAlamatObjek());
        item.setLuasBumi(appendM2(data.getLuasBumi()));
        item.setLuasBangunan(appendM2(data.getLuasBangunan()));
        item.setLuasBumiBeban(data.getLuasBumiBeban());
        item.setLuasBangunanBeban(data.getLuasBangunanBeban());
        item.setNop(data.getNop());
        item.setNjop(translate(data.getNjop()));
        item.setNjopBumi(translate(data.getNjopBumi()));
        item.setNjopBangunan(translate(data.getNjopBangunan()));
        item.setNjopTkp(translate(data.getNjoptkp()));
        item.setNjopBumiBeban(translate(data.getNjopBumiBeban()));
        item.setNjopBangunanBeban(translate(data.getNjopBangunanBeban()));
        item.setTariff(formatPercent(data.getTarif()));
        item.setPbbTerutang(translate(data.getPbbTerhutang()));
        item.setPbbYangHarusDibayar(translate(data.getPbbYangHarusDibayar()));
        item.setJatuhTempo(data.getTanggalJatuhTempo());
        item.setIsPaid(data.isPaid());
        item.setQrisAllowed(data.isQrisAllowed());

        // The QRIS link is copied only when QRIS payment is allowed; otherwise it keeps the
        // model's default.
        if (data.isQrisAllowed()) {
            item.setQrisUrl(data.getQrisUrl());
        }

        return item;
    }

    private PbbItem toPbbItem(PbbPaymentItem source) {
        PbbItem item = new PbbItem();
        item.setNop(source.getNop());
        item.setYear(source.getTahun());
        item.setPbbValue(translate(source.getJumlahPbbYangHarusDibayar()));

        // rawStatus is null-safe for the switch below, while the display status is formatted from
        // the original value, which may be null.
        String rawStatus = source.getStatus() == null ? "" : source.getStatus();
        item.setStatus(TextFormatter.format(source.getStatus()));

        // Upper-casing with Locale.ENGLISH keeps the match independent of the device locale, such
        // as Turkish dotted and dotless i. Matching is then exact, so "lunas" maps to PAID but a
        // value with extra spaces falls to UNKNOWN.
        String status = rawStatus.toUpperCase(Locale.ENGLISH);
        switch (status) {
            case "LUNAS":
                item.setStatusType(PbbItem.StatusType.PAID);
                break;
            case "BELUM LUNAS":
                item.setStatusType(PbbItem.StatusType.NOT_PAID);
                break;
            case "MENUNGGU PEMBAYARAN":
                item.setStatusType(PbbItem.StatusType.WAIT);
                break;
            default:
                item.setStatusType(PbbItem.StatusType.UNKNOWN);
                break;
        }

        return item;
    }

    @Override
    public void getPbbDetail(String nop, String year, Callback<PbbDetail> callback) {
        // Requests detail for one object number and tax year; the body, possibly null, is checked
        // in handleDetailResponse.
        createApi().getDetail(nop, year).enqueue(new ResponseCallback<PbbDetailResponse>() {
            @Override
            public void onFailure(Call<PbbDetailResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<PbbDetailResponse> call, Response<PbbDetailResponse> response) {
                callback.onError(errorMapper.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<PbbDetailResponse> call, Response<PbbDetailResponse> response) {
                handleDetailResponse(response.body(), callback);
            }
        });
    }

    @Override
    public void getPbbItems(String nop, PbbItemsCallback callback) {
        // Searches all items for one object number; unlike getPbbDetail, a body with a false
        // status ends in onEmpty instead of onError.
        createApi().searchSppt(nop).enqueue(new ResponseCallback<PbbListResponse>() {
            @Override
            public void onFailure(Call<PbbListResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<PbbListResponse> call, Response<PbbListResponse> response) {
                callback.onError(errorMapper.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<PbbListResponse> call, Response<PbbListResponse> response) {
                handleItemsResponse(response.body(), callback);
            }
        });
    }
}
