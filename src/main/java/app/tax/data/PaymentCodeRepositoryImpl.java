/*
 * Requests tax payment codes and QR codes from the revenue service through Retrofit and hands each
 * outcome to the caller's callback. Each public method builds a parameter map, creates a fresh API
 * client and enqueues the call. The ResponseCallback overrides then route its outcome: thrown
 * failures and unsuccessful HTTP responses pass through the error parser to onError, while parsed
 * bodies are checked for a true status and data before mapping. A payment body becomes a
 * PaymentCode whose creation and expiry strings are parsed into Date objects. A QRIS body is
 * reduced to its QR code string inside an AuthCode.
 */
package app.tax.data;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.service.Callback;

import network.ResponseCallback;

import app.common3.DateParser;

import app.data.AuthCode;

import app.pbb2.DateInfo;
import app.pbb2.PaymentCode2;
import app.pbb2.PaymentResponse;
import app.pbb2.QrisResponse;

import app.session2.ApiErrorParser;

import app.auth3.ApiFactory;

import pajak.sppt.api.PbbPaymentApi;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class PaymentCodeRepositoryImpl implements PaymentCodeRepository {

    private final Application application;
    private final ApiErrorParser errorMapper;
    private final DateParser dateParser;
    /**
     * Matches a timestamp laid out as yyyy-MM-dd HH:mm:ss, then a dot and one or more digits;
     * group 1 captures everything before the dot.
     */
    private final Pattern datePattern;

    public PaymentCodeRepositoryImpl(Application application) {
        this.application = application;
        errorMapper = new ApiErrorParser(application);
        dateParser = new DateParser();
        datePattern = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2})\\.\\d+$");
    }

    /**
     * Builds a new PbbPaymentApi client against the revenue base URL from string resources on
     * every request, so no client is kept between calls.
     */
    private PbbPaymentApi createApi() {
        return ApiFactory.createService(application, application.getString(R.string.city_portal_revenue_url), PbbPaymentApi.class);
    }

    /**
     * Success needs both a true status flag and non-null data; otherwise the server's message goes
     * through the error parser to onError. On success only the QR code string is copied into a
     * fresh AuthCode.
     */
    private void handleStatusResponse(QrisResponse response, Callback<AuthCode> callback){
        if (!response.isStatus() || response.getData() == null) {
            String message = errorMapper.getErrorMessage(response.getMessage());
            callback.onError(message);
            return;
        }

        AuthCode result = new AuthCode();
        result.setCode(response.getData().getQrCode());

        callback.onSuccess(result);
    }

    /**
     * Returns null when the wrapper or its string is missing, so either date in the resulting
     * PaymentCode may be null. A string matching datePattern is cut to its whole-second part
     * first; any other string reaches the parser unchanged, and its handling of other layouts is
     * left to DateParser.
     */
    private Date parseDate(DateInfo date) {
        Date parsedDate = null;

        if (date == null || date.getDate() == null) return parsedDate;

        String dateString = date.getDate();
        Matcher matcher = datePattern.matcher(dateString);

        // drop the fractional seconds before parsing
        if (matcher.matches()) {
            dateString = matcher.group(1);
            parsedDate = dateParser.parseDate(dateString, true);
        } else {
            parsedDate = dateParser.parseDate(dateString, true);
        }

        return parsedDate;
    }

    /**
     * Copies the payment code and converts both date wrappers without validating any field.
     */
    private PaymentCode toPaymentCode(PaymentCode2 data) {
        PaymentCode item = new PaymentCode();

        item.setPaymentCode(data.getKodeBayar());
        item.setCreatedDate(parseDate(data.getCreationDate()));
        item.setExpiredDate(parseDate(data.getExpiryDate()));

        return item;
    }

    /**
     * Sends the object number, tax year, chosen payment method and a fixed source tag to payPbb.
     * The result reaches the caller through the three overrides: thrown failure, unsuccessful HTTP
     * response, or a parsed body.
     */
    @Override
    public void requestPaymentCode(String nop, String year, String paymentMethod, Callback<PaymentCode> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nop", nop);
        params.put("thn_pajak", year);
        params.put("carabayar", paymentMethod);
        params.put("source", "jaki");

        Call<PaymentResponse> call = createApi().payPbb(params);
        call.enqueue(new ResponseCallback<PaymentResponse>() {
            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                callback.onError(errorMapper.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                PaymentResponse bodyResult = response.body();
                // A body counts as an error unless its status flag is true and it carries data,
                // matching the rule used for QRIS responses.
                if (bodyResult == null || !bodyResult.isStatus() || bodyResult.getData() == null) {
                    String message = errorMapper.getErrorMessage(bodyResult.getMessage());
                    callback.onError(message);
                    return;
                }

                PaymentCode result = toPaymentCode(bodyResult.getData());
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Follows the same flow as requestPaymentCode but sends no payment method, calls payQris, and
     * leaves body checking to handleStatusResponse.
     */
    @Override
    public void requestTaxYearInfo(String nop, String year, Callback<AuthCode> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nop", nop);
        params.put("thn_pajak", year);
        params.put("source", "jaki");

        Call<QrisResponse> call = createApi().payQris(params);
        call.enqueue(new ResponseCallback<QrisResponse>() {
            @Override
            public void onFailure(Call<QrisResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<QrisResponse> call, Response<QrisResponse> response) {
                callback.onError(errorMapper.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<QrisResponse> call, Response<QrisResponse> response) {
                handleStatusResponse(response.body(), callback);
            }
        });
    }
}
