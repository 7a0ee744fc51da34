/*
 * Carries out the Setma operations as Retrofit calls on the endpoint read from the tax_url string,
 * each through a PaymentApi built by createApi and started with enqueue, so results reach the
 * caller's Callback later. All three response handlers share one shape. A throwable or an error
 * response becomes a message through ApiErrorParser. A body that fails its checks yields the
 * server's message array or a generic error string. Otherwise the body is mapped to a model. The
 * parser, the date parser and the resources are created once in the constructor and shared by
 * every request.
 */
package app.payment.repository;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.HashMap;
import java.util.Map;

import api.response.ContactInfo;
import api.response.ContactResponse;
import api.response.DataEnvelope;
import api.response.SummaryResponse;
import app.auth3.ApiFactory;
import app.feature.FeatureProviders;
import app.model.JsonValue;
import network.ResponseCallback;
import app.regional.SetmaBunga;
import app.res7.TextResIds;
import app.service.Callback;
import app.session2.ApiErrorParser;
import app.session2.DateStringParser;
import tax.api.PaymentApi;
import tax.model.PaymentInfo;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class SetmaRepositoryImpl implements SetmaRepository {

    /**
     * Held so createApi can resolve the tax_url string and pass a context to ApiFactory on each
     * request.
     */
    private final Application application;
    private final DateStringParser dateStringParser;
    /**
     * Turns throwables and error responses into the message strings passed to callback.onError.
     */
    private final ApiErrorParser errorParser;
    /**
     * Resources from the feature provider, used here only to look up the generic error text.
     */
    private final Resources resources;

    public SetmaRepositoryImpl(Application application) {
        this.application = application;
        this.dateStringParser = new DateStringParser();
        this.errorParser = new ApiErrorParser(application);
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
    }

    // Accepts the interest key in either capitalisation
    private SetmaBunga parseInterest(JsonValue.ObjectValue object) {
        // "Bunga" is checked first, so it wins when both keys exist. For example,
        // {"Bunga":5,"bunga":7} gives 5, {"bunga":7} gives 7, and an object with neither key gives
        // a SetmaBunga of 0.
        int bunga = 0;
        boolean containsKey = object.getObject().containsKey("Bunga");
        if (containsKey) {
            bunga = object.optInt("Bunga", 0);
        } else {
            containsKey = object.getObject().containsKey("bunga");
            if (containsKey) {
                bunga = object.optInt("bunga", 0);
            }
        }

        return new SetmaBunga(bunga);
    }

    /**
     * Builds a fresh PaymentApi on every call from the endpoint resolved at that moment; nothing
     * is cached between requests.
     */
    private PaymentApi createApi() {
        String endpoint = application.getString(R.string.tax_url);
        return ApiFactory.createService(application, endpoint, PaymentApi.class);
    }

    /**
     * Copies only name and address from the contact record; any other SetmaDetail field keeps the
     * value set by its constructor.
     */
    private SetmaDetail toSetmaDetail(ContactInfo info) {
        SetmaDetail setmaDetail = new SetmaDetail();
        setmaDetail.setName(info.getName());
        setmaDetail.setAddress(info.getAddress());

        return setmaDetail;
    }

    @Override
    public void fetchSetmaDetail(String nop, TaxType taxType, Callback<SetmaDetail> callback) {
        String taxTypeValue = taxType.getValue();
        // The tax type is sent as its value string alongside the nop.
        Call<ContactResponse> call = createApi().getPaymentSetoranMasa(nop, taxTypeValue);
        // Each handler below reports exactly one result to callback, either onError with a message
        // or onSuccess with the mapped detail.
        call.enqueue(new ResponseCallback<ContactResponse>() {
            @Override
            public void onFailure(Call<ContactResponse> call, Throwable e) {
                callback.onError(errorParser.getThrowableMessage(e));
            }

            @Override
            protected void onError(Call<ContactResponse> call, Response<ContactResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ContactResponse> call, Response<ContactResponse> response) {
                ContactResponse body = response.body();
                // A missing body and a false status are treated alike. The server message is used
                // only when it is a JSON array, e.g. ["First","Second"] becomes "First\nSecond"; a
                // plain string message or no message falls back to the generic error text.
                if (body == null || !body.isStatus()) {
                    if (body != null && body.getMessage() != null && body.getMessage().isArray()) {
                        callback.onError(body.getMessage().asArray().join("\n"));
                    } else {
                        callback.onError(resources.getString(TextResIds.genericError));
                    }
                } else {
                    // Only a body whose status is true reaches the mapper.
                    SetmaDetail setmaDetail = toSetmaDetail(body.getData());
                    callback.onSuccess(setmaDetail);
                }
            }
        });
    }

    @Override
    public void requestInterest(SetmaConfig config, Callback<SetmaBunga> callback) {
        String taxTypeValue = config.getTaxType().getValue();
        String masaValue = config.getPeriod().getId();
        // Pokok is sent as the String.valueOf text of the config's SetmaValue amount, and the
        // period as its id.
        String pokok = String.valueOf(config.getSetmaValue().getPokok());

        // The year is passed as-is from the config, after the tax type value and before the period
        // id and pokok.
        Call<DataEnvelope> call = createApi().getInterestCalculation(taxTypeValue, config.getYear(), masaValue, pokok);
        call.enqueue(new ResponseCallback<DataEnvelope>() {
            @Override
            public void onFailure(Call<DataEnvelope> call, Throwable e) {
                callback.onError(errorParser.getThrowableMessage(e));
            }

            @Override
            protected void onError(Call<DataEnvelope> call, Response<DataEnvelope> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DataEnvelope> call, Response<DataEnvelope> response) {
                DataEnvelope body = response.body();
                // Besides a true status, the data must be a JSON object because parseInterest
                // reads keys from it; array or primitive data is reported as an error.
                if (body == null || !body.isStatus() || !body.getData().isObject()) {
                    if (body != null && body.getMessage() != null && body.getMessage().isArray()) {
                        callback.onError(body.getMessage().asArray().join("\n"));
                    } else {
                        callback.onError(resources.getString(TextResIds.genericError));
                    }
                } else {
                    JsonValue.ObjectValue data = body.getData().asObject();
                    SetmaBunga interest = parseInterest(data);
                    callback.onSuccess(interest);
                }
            }
        });
    }

    @Override
    public void requestPaymentCode(SetmaConfig config, Callback<PaymentCode> callback) {
        // Bunga, denda and kenaikan are read from the config's SetmaValue. The SetmaBunga from
        // requestInterest is only handed to its callback and never stored here, so a caller that
        // wants the fetched interest sent must put it into the config first.
        Map<String, String> form = new HashMap<>();
        form.put("nop", config.getNop());
        form.put("tahunpajak", config.getYear());
        form.put("jenispajak", config.getTaxType().getValue());
        form.put("pokok", String.valueOf(config.getSetmaValue().getPokok()));
        form.put("carabayar", config.getPaymentMethodOption().getValue());
        form.put("bunga", String.valueOf(config.getSetmaValue().getBunga()));
        form.put("denda", String.valueOf(config.getSetmaValue().getDenda()));
        form.put("kenaikan", String.valueOf(config.getSetmaValue().getKenaikan()));
        form.put("masapajak", config.getPeriod().getId());
        // A fixed source tag is added to every payment code request.
        form.put("source", "jaki");

        Call<SummaryResponse> call = createApi().createSetoranMasa(form);
        call.enqueue(new ResponseCallback<SummaryResponse>() {
            @Override
            public void onFailure(Call<SummaryResponse> call, Throwable e) {
                callback.onError(errorParser.getThrowableMessage(e));
            }

            @Override
            protected void onError(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                SummaryResponse body = response.body();
                // Data must also be non-null here, because its code and date fields are read right
                // away.
                if (body == null || !body.isStatus() || body.getData() == null) {
                    if (body != null && body.getMessage() != null && body.getMessage().isArray()) {
                        callback.onError(body.getMessage().asArray().join("\n"));
                    } else {
                        callback.onError(resources.getString(TextResIds.genericError));
                    }
                } else {
                    PaymentInfo data = body.getData();
                    PaymentCode paymentCode = new PaymentCode();
                    paymentCode.setPaymentCode(data.getKodebayar());
                    // Expiry and creation values both go through the shared DateStringParser
                    // before being stored on the PaymentCode.
                    paymentCode.setExpiredDate(dateStringParser.parseDate(data.getExpiryDate()));
                    paymentCode.setCreatedDate(dateStringParser.parseDate(data.getCreationDate()));

                    callback.onSuccess(paymentCode);
                }
            }
        });
    }
}
