/*
 * Carries out the Skpd operations as enqueued Retrofit calls through an SkpdPaymentApi built per
 * request from the tax_url endpoint. Responses are checked the same way as in the Setma
 * repository. A successful detail response is turned into display-ready text: each amount goes
 * through RupiahFormatter, and the due date is parsed by DateStringParser and then reformatted
 * with a locale-aware SimpleDateFormat. A payment code response is mapped by toPaymentCode. The
 * helpers are created once in the constructor and shared by both requests.
 */
package app.payment.repository;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.response.BillDetail;
import api.response.BillDetailResponse;
import api.response.DetailResponse;
import app.auth3.ApiFactory;
import app.feature.FeatureProviders;
import network.ResponseCallback;
import app.res7.TextResIds;
import app.service.Callback;
import app.session2.ApiErrorParser;
import app.session2.DateStringParser;
import app.session2.RupiahFormatter;
import tax.api.SkpdPaymentApi;
import tax.model.PaymentInfo;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class SkpdRepositoryImpl implements SkpdRepository {

    private final Application application;
    private final DateStringParser dateStringParser;
    private final RupiahFormatter rupiahFormatter;
    private final ApiErrorParser errorParser;
    private final Resources resources;

    /**
     * Pattern "dd MMMM yyyy" gives a two-digit day, the full month name in the feature locale and
     * a four-digit year, so day 5 prints as "05".
     */
    private final SimpleDateFormat dateFormat;

    public SkpdRepositoryImpl(Application application) {
        this.application = application;
        this.dateStringParser = new DateStringParser();
        // Used by sanitize to format the amount strings of a bill.
        this.rupiahFormatter = new RupiahFormatter(application);
        this.errorParser = new ApiErrorParser(application);

        this.resources = FeatureProviders.getFeatureProvider(application).getResources();

        // The locale comes from the feature provider, so month names follow it rather than the
        // device default.
        Locale locale = FeatureProviders.getLocale(application);
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
    }

    private SkpdPaymentApi createApi() {
        String endpoint = application.getString(R.string.tax_url);
        return ApiFactory.createService(application, endpoint, SkpdPaymentApi.class);
    }

    /**
     * Passes each amount string through RupiahFormatter.formatIfNumeric; what comes back for a
     * non-numeric value is up to that formatter.
     */
    private String sanitize(String value) {
        return rupiahFormatter.formatIfNumeric(value);
    }

    /**
     * A null date returns null before format is reached, so a due date that parses to null leaves
     * SkpdDetail's due date null.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return null;
        }

        return dateFormat.format(date);
    }

    /**
     * Takes the code as it is and parses the expiry and creation values with the shared
     * DateStringParser.
     */
    private PaymentCode toPaymentCode(PaymentInfo info) {
        PaymentCode paymentCode = new PaymentCode();
        paymentCode.setPaymentCode(info.getKodebayar());
        paymentCode.setExpiredDate(dateStringParser.parseDate(info.getExpiryDate()));
        paymentCode.setCreatedDate(dateStringParser.parseDate(info.getCreationDate()));

        return paymentCode;
    }

    /**
     * The nop is taken from the request, not from the response. Total, bunga, pokok, denda and
     * kenaikan are stored as formatted text, not numbers.
     */
    private SkpdDetail toSkpdDetail(String nop, BillDetail data) {
        SkpdDetail skpdDetail = new SkpdDetail();
        skpdDetail.setNop(nop);
        skpdDetail.setName(data.getName());
        skpdDetail.setAddress(data.getAddress());
        skpdDetail.setTotal(sanitize(data.getAmount()));
        skpdDetail.setBunga(sanitize(data.getInterest()));
        skpdDetail.setPokok(sanitize(data.getPrincipal()));
        skpdDetail.setDenda(sanitize(data.getPenalty()));
        skpdDetail.setKenaikan(sanitize(data.getIncrease()));

        tax.model.DateInfo dueDate = data.getDueDate();
        // The due date takes two steps: the raw DateInfo is parsed to a Date, then formatted with
        // dateFormat into display text.
        Date parsedDate = dateStringParser.parseDate(dueDate);
        String formattedDate = formatDate(parsedDate);
        skpdDetail.setDueDate(formattedDate);

        return skpdDetail;
    }

    @Override
    public void fetchSkpdDetail(String nop, TaxType taxType, Callback<SkpdDetail> callback) {
        // Sends the nop with the tax type's value string.
        Call<BillDetailResponse> call = createApi().getSkpdPayment(nop, taxType.getValue());
        call.enqueue(new ResponseCallback<BillDetailResponse>() {
            @Override
            public void onFailure(Call<BillDetailResponse> call, Throwable e) {
                callback.onError(errorParser.getThrowableMessage(e));
            }

            @Override
            protected void onError(Call<BillDetailResponse> call, Response<BillDetailResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BillDetailResponse> call, Response<BillDetailResponse> response) {
                BillDetailResponse body = response.body();
                // Only a true status reaches the mapper; a message array is joined with newlines,
                // and any other failure shows the generic error text.
                if (body == null || !body.isStatus()) {
                    if (body != null && body.getMessage() != null && body.getMessage().isArray()) {
                        callback.onError(body.getMessage().asArray().join("\n"));
                    } else {
                        callback.onError(resources.getString(TextResIds.genericError));
                    }
                } else {
                    // The data is passed straight to toSkpdDetail, which reads its fields.
                    BillDetail billDetail = body.getData();
                    SkpdDetail skpdDetail = toSkpdDetail(nop, billDetail);
                    callback.onSuccess(skpdDetail);
                }
            }
        });
    }

    @Override
    public void requestPaymentCode(SkpdConfig config, Callback<PaymentCode> callback) {
        // Only four fields are sent: the tax type value, the nop under the key "nomor", the
        // payment method value and a fixed source tag. Unlike the Setma form, no amounts or period
        // are included.
        Map<String, String> form = new HashMap<>();
        form.put("jenispajak", config.getTaxType().getValue());
        form.put("nomor", config.getNop());
        form.put("carabayar", config.getPaymentMethodOption().getValue());
        form.put("source", "jaki");

        Call<DetailResponse> call = createApi().createSkpdPayment(form);
        call.enqueue(new ResponseCallback<DetailResponse>() {
            @Override
            public void onFailure(Call<DetailResponse> call, Throwable e) {
                callback.onError(errorParser.getThrowableMessage(e));
            }

            @Override
            protected void onError(Call<DetailResponse> call, Response<DetailResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DetailResponse> call, Response<DetailResponse> response) {
                DetailResponse body = response.body();
                // The same status and message-array rules as fetchSkpdDetail apply before the data
                // is mapped.
                if (body == null || !body.isStatus()) {
                    if (body != null && body.getMessage() != null && body.getMessage().isArray()) {
                        callback.onError(body.getMessage().asArray().join("\n"));
                    } else {
                        callback.onError(resources.getString(TextResIds.genericError));
                    }
                } else {
                    PaymentInfo data = body.getData();
                    PaymentCode paymentCode = toPaymentCode(data);
                    callback.onSuccess(paymentCode);
                }
            }
        });
    }
}
