/*
 * Fetches a single tax bill by payment code, and a filtered list of bills, from the tax API, and
 * translates the API's response models into the app's payment models. Each request builds a
 * PaymentApi for the configured tax API URL and enqueues the call. It then reports back on the
 * callback with either a mapped model or a message from ApiErrorParser. The constructor prepares
 * helpers that the mapping methods share: a pattern that trims tax type names, a date parser, a
 * currency formatter, and a table from lower-case status labels to PaymentHistory.Status.
 */
package payment.remote;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeDetail;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeTaxObject;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistory;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentHistoryFilter;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.payment.PaymentApi;
import app.payment.state.HistoryQuery;
import res.ArrayIds;
import app.res7.TextResIds;
import app.service.Callback;
import app.service.ListCallback;
import app.auth3.ApiFactory;
import app.session2.ApiErrorParser;
import app.session2.DateStringParser;
import app.session2.RupiahFormatter;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import tax.model.BillListResponse;
import tax.model.BillQuery;
import tax.model.BillingResponse;
import tax.model.PaymentMethod2;
import tax.model.TaxBill;
import id.go.evrazo.smartcity.jaki.R;

public class RemotePaymentCodeDataSource implements PaymentCodeDataSource {

    private final Application context;
    private final ApiErrorParser errorHandler;
    private final Pattern taxNamePattern;
    private final DateStringParser dateParser;
    private final RupiahFormatter rupiahFormatter;
    private final Map<String, PaymentHistory.Status> statusMap;

    public RemotePaymentCodeDataSource(Application context) {

        this.context = context;

        errorHandler = new ApiErrorParser(context);
        // Matches "Pajak" followed by exactly one word, in any letter case; group 1 is that word.
        taxNamePattern = Pattern.compile("^Pajak (\\w+)$", Pattern.CASE_INSENSITIVE);
        dateParser = new DateStringParser();
        rupiahFormatter = new RupiahFormatter(context);

        // Keys are lower case because parseStatus lower-cases labels before the lookup; two
        // different labels map to PAID.
        statusMap = new HashMap<>();
        statusMap.put("belum dibayar", PaymentHistory.Status.WAIT);
        statusMap.put("lunas", PaymentHistory.Status.PAID);
        statusMap.put("sudah dibayar", PaymentHistory.Status.PAID);
        statusMap.put("expired", PaymentHistory.Status.EXPIRED);
    }

    private PaymentApi createPaymentApi() {

        // A new service is created on every request rather than kept in a field.
        return ApiFactory.createService(context, context.getString(R.string.tax_api_url), PaymentApi.class);
    }

    /**
     * Turns the bill's numeric month string into a localized month name from the months array, or
     * "-" when it cannot.
     */
    private String monthName(TaxBill taxBill) {
        String monthString = taxBill.getMasapajak();

        boolean emptyMonth = monthString == null || monthString.length() == 0;
        if (emptyMonth) {
            return "-";
        }

        // Stays 0 when parsing fails, and the range check below rejects 0, so "abc" yields "-".
        int month = 0;
        try {
            month = Integer.parseInt(monthString);
        } catch (NumberFormatException e) {
        }

        // Example: "07" parses to 7 and returns months[6]; "13" or "0" return "-".
        boolean validMonth = month >= 1 && month <= 12;
        if (!validMonth) {
            return "-";
        }

        String[] months = context.getResources().getStringArray(ArrayIds.months);
        return months[month - 1];
    }

    private PaymentHistory.Status parseStatus(String statusLabel) {

        // Locale.ENGLISH keeps lower-casing independent of the device locale; "Lunas" becomes
        // "lunas" and maps to PAID, while any unmapped label gives UNKNOWN.
        String lowerCaseLabel = statusLabel.toLowerCase(Locale.ENGLISH);

        PaymentHistory.Status status = statusMap.get(lowerCaseLabel);
        return status != null ? status : PaymentHistory.Status.UNKNOWN;
    }

    /**
     * Copies the user's sort and status choices onto the API query; a null choice, or an enum
     * value without a case here, leaves that query field as it was.
     */
    private void applyFilter(BillQuery billQuery, PaymentHistoryFilter historyFilter) {

        PaymentHistoryFilter.SortFilter sortFilter = historyFilter.getSort();
        if (sortFilter != null) {
            switch (sortFilter) {
                case LARGEST:
                    // The order is sent as a field name followed by a direction.
                    billQuery.setOrder(Arrays.asList("nilai", "desc"));
                    break;
                case SMALLEST:
                    billQuery.setOrder(Arrays.asList("nilai", "asc"));
                    break;
            }
        }

        PaymentHistoryFilter.StatusFilter statusFilter = historyFilter.getStatus();
        if (statusFilter != null) {
            switch (statusFilter) {
                case WAIT:
                    billQuery.setStatusBayar("wait");
                    break;
                case PAID:
                    billQuery.setStatusBayar("paid");
                    break;
                case EXPIRED:
                    billQuery.setStatusBayar("expired");
                    break;
            }
        }
    }

    /**
     * Maps the bill returned for one payment code into a PaymentCodeDetail, with a nested tax
     * object and the payment instructions of its payment method.
     */
    private PaymentCodeDetail toPaymentCodeDetail(TaxBill taxBill) {
        PaymentCodeDetail detail = new PaymentCodeDetail();

        PaymentMethod2 paymentMethod = taxBill.getCarabayar();

        detail.setTaxType(taxBill.getJenispajak());
        detail.setTotal(rupiahFormatter.formatIfNumeric(taxBill.getNilai()));
        detail.setPaymentStatus(taxBill.getKetKdbayar());
        detail.setPaymentMethod(paymentMethod.getDeskripsi());

        Date dueDate = dateParser.parseDate(taxBill.getExpireDate());

        PaymentCodeTaxObject taxObject = new PaymentCodeTaxObject();
        taxObject.setNop(taxBill.getNopd());
        taxObject.setNoSkpdStpd(taxBill.getNoSkpd());
        taxObject.setAddress(taxBill.getAlamatObjek());
        taxObject.setName(taxBill.getNamaObjek());
        taxObject.setDueDate(dueDate);
        // The period is the month name from monthName, or "-" for a missing or out-of-range month.
        taxObject.setPeriod(monthName(taxBill));
        taxObject.setTaxYear(taxBill.getThnpajak());

        detail.setTaxObject(taxObject);
        detail.setPaymentMethodSteps(toPaymentSteps(paymentMethod.getPetunjukbayar()));

        return detail;
    }

    /**
     * Creates one step per instruction string, in the given order.
     */
    private List<PaymentMethodStep> toPaymentSteps(List<String> steps) {
        List<PaymentMethodStep> paymentSteps = new ArrayList<>();

        for (String step : steps) {
            paymentSteps.add(new PaymentMethodStep(step));
        }

        return paymentSteps;
    }

    /**
     * Builds one PaymentHistory per bill item and keeps the raw status label alongside its parsed
     * Status.
     */
    private List<PaymentHistory> toPaymentHistories(BillListResponse.BillItem[] billItems) {

        List<PaymentHistory> histories = new ArrayList<>();

        for (BillListResponse.BillItem billItem : billItems) {

            PaymentHistory history = new PaymentHistory();

            history.setNopd(billItem.getNopd());
            history.setNoskpd(billItem.getNoSkpd());
            history.setPaymentCode(billItem.getKodebayar());
            history.setStatusLabel(billItem.getKetKdbayar());
            history.setStatus(parseStatus(billItem.getKetKdbayar()));

            String taxValue = billItem.getJenispajak();

            // Example: "Pajak Reklame" becomes "Reklame", but "Pajak Air Tanah" does not match \w+
            // to the end and is kept whole.
            Matcher matcher = taxNamePattern.matcher(taxValue);
            if (matcher.matches()) {
                history.setTaxType(matcher.group(1));
            } else {
                history.setTaxType(taxValue);
            }

            histories.add(history);
        }

        return histories;
    }

    @Override
    public void fetchPaymentCodeDetail(String paymentCode, Callback<PaymentCodeDetail> callback) {

        PaymentApi paymentApi = createPaymentApi();
        Call<BillingResponse> billingCall = paymentApi.getPaymentDetail(paymentCode);

        // Three outcomes reach the callback: a transport failure, an error response, and a
        // successful response whose body carries its own status flag.
        billingCall.enqueue(new ResponseCallback<BillingResponse>() {
            @Override
            public void onFailure(Call<BillingResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<BillingResponse> call, Response<BillingResponse> response) {
                callback.onError(errorHandler.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BillingResponse> call, Response<BillingResponse> response) {
                BillingResponse billingResponse = response.body();
                // A successful HTTP response can still report failure in its body; in that case
                // the body's message is used if present, and otherwise the default error text.
                boolean success = billingResponse.getStatus();
                if (success) {
                    PaymentCodeDetail paymentCodeDetail = toPaymentCodeDetail(billingResponse.getData());
                    callback.onSuccess(paymentCodeDetail);
                } else {
                    app.model.JsonValue errorMessage = billingResponse.getMessage();
                    if (errorMessage != null) {
                        callback.onError(errorHandler.getErrorMessage(errorMessage));
                    } else {
                        callback.onError(context.getString(TextResIds.error_default));
                    }
                }
            }
        });
    }

    @Override
    public void fetchPaymentHistory(HistoryQuery filter, ListCallback<PaymentHistory> callback) {

        PaymentApi paymentApi = createPaymentApi();

        // The tax type is always sent; filter, start and limit are added only when supplied, so
        // unset values keep BillQuery's defaults.
        BillQuery billQuery = new BillQuery();
        billQuery.setJenispajak(filter.getType());

        PaymentHistoryFilter historyFilter = filter.getFilter();
        if (historyFilter != null) {
            applyFilter(billQuery, historyFilter);
        }

        if (filter.getStart() != null) {
            billQuery.setStart(filter.getStart());
        }

        if (filter.getLimit() != null) {
            billQuery.setLimit(filter.getLimit());
        }


        Call<BillListResponse> paymentHistoryCall = paymentApi.postHistory(billQuery);

        paymentHistoryCall.enqueue(new ResponseCallback<BillListResponse>() {
            @Override
            public void onFailure(Call<BillListResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<BillListResponse> call, Response<BillListResponse> response) {
                callback.onError(errorHandler.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<BillListResponse> call, Response<BillListResponse> response) {
                // Each returned bill item is mapped in order, and the whole list is delivered in
                // one onSuccess call.
                BillListResponse.BillItem[] billItems = response.body().getData();
                List<PaymentHistory> paymentHistories = toPaymentHistories(billItems);
                callback.onSuccess(paymentHistories);
            }
        });
    }
}
