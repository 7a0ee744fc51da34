/*
 * Loads payment options from the tax API and converts them into PaymentMethod objects, each
 * holding sub-options with their step-by-step instructions. Separately, it loads the steps
 * returned by the QRIS guide endpoint. Both requests create a PaymentApi for the configured tax
 * API URL and report errors through ErrorMessages: a transport failure by the exception's class
 * name, and an error response by its HTTP code. The PaymentMethodConfig passed to
 * fetchPaymentMethods decides whether the QRIS option is kept.
 */
package payment.remote;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.payment.PaymentApi;
import app.res7.TextResIds;
import app.service.ListCallback;
import app.auth3.ApiFactory;
import network.ErrorMessages;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import tax.model.OptionListResponse;
import tax.model.OptionResponse;
import tax.model.TaxOption;
import tax.model.TaxOptionItem;
import id.go.evrazo.smartcity.jaki.R;

public class RemotePaymentMethodDataSource implements PaymentMethodDataSource {

    private final Application context;
    private final ErrorMessages errorMapper;

    public RemotePaymentMethodDataSource(Application context) {
        this.context = context;
        errorMapper = new ErrorMessages(context);
    }

    private PaymentApi createPaymentApi() {
        return ApiFactory.createService(context, context.getString(R.string.tax_api_url), PaymentApi.class);
    }

    private boolean isQris(TaxOption taxOption) {
        // The comparison upper-cases with Locale.ENGLISH, so a display of "Qris" also counts.
        return "QRIS".equals(taxOption.getDisplay().toUpperCase(Locale.ENGLISH));
    }

    private List<PaymentMethod> toPaymentMethods(PaymentMethodConfig config, OptionListResponse response) {

        List<PaymentMethod> paymentMethods = new ArrayList<>();
        List<TaxOption> taxOptions = response.getData();

        int size = taxOptions.size();
        for (int i = 0; i < size; i++) {
            TaxOption taxOption = taxOptions.get(i);

            boolean qris = isQris(taxOption);
            // QRIS options are dropped unless the config allows them; every other option is kept.
            if (qris && !config.isAllowQris()) {
                continue;
            }

            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethods.add(paymentMethod);

            // Ids use the index in the response, not in the result, so skipping QRIS leaves a gap:
            // with QRIS at index 1 removed, the ids are payment-method-00 and payment-method-02.
            // %02d pads to two digits, giving payment-method-05 for index 5.
            paymentMethod.setId(String.format(Locale.ENGLISH, "payment-method-%02d", i));
            paymentMethod.setValue(taxOption.getValue());
            paymentMethod.setLabel(taxOption.getDisplay());
            paymentMethod.setQris(qris);
            paymentMethod.setList(toPaymentOptions(taxOption.getChild()));
        }

        return paymentMethods;
    }

    private List<PaymentMethodOption> toPaymentOptions(List<TaxOptionItem> optionItems) {

        // A null child list stays null on the PaymentMethod, while an empty one becomes an empty
        // list.
        if (optionItems == null) {
            return null;
        }

        int size = optionItems.size();
        List<PaymentMethodOption> options = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            TaxOptionItem optionItem = optionItems.get(i);

            PaymentMethodOption option = new PaymentMethodOption();
            options.add(option);

            // Option ids restart at 00 for each payment method, so they are unique only within one
            // method.
            option.setId(String.format(Locale.ENGLISH, "payment-option-%02d", i));
            option.setValue(optionItem.getValue());
            option.setLabel(optionItem.getDisplay());
            option.setStepList(toPaymentSteps(optionItem));
        }

        return options;
    }

    private List<PaymentMethodStep> toPaymentSteps(TaxOptionItem taxOptionItem) {
        List<PaymentMethodStep> steps = new ArrayList<>();

        // Steps keep the order of the instruction strings.
        for (String text : taxOptionItem.getPetunjukbayar()) {
            steps.add(new PaymentMethodStep(text));
        }

        return steps;
    }

    @Override
    public void fetchPaymentMethods(PaymentMethodConfig config, ListCallback<PaymentMethod> callback) {

        PaymentApi paymentApi = createPaymentApi();
        Call<OptionListResponse> paymentGuideCall = paymentApi.getPaymentGuide();

        paymentGuideCall.enqueue(new ResponseCallback<OptionListResponse>() {
            @Override
            public void onFailure(Call<OptionListResponse> call, Throwable t) {
                // The message is built from the exception's simple class name, for example
                // SocketTimeoutException.
                String message = errorMapper.getMessageWithArg(t.getClass().getSimpleName());
                callback.onError(message);
            }

            @Override
            protected void onError(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                String message = errorMapper.getMessageWithCode(response.code());
                callback.onError(message);
            }

            @Override
            protected void onSuccess(Call<OptionListResponse> call, Response<OptionListResponse> response) {

                OptionListResponse optionListResponse = response.body();
                // A missing body or data list is reported as the default error instead of an empty
                // result.
                if (optionListResponse == null || optionListResponse.getData() == null) {
                    callback.onError(context.getString(TextResIds.error_default));
                    return;
                }

                callback.onSuccess(toPaymentMethods(config, optionListResponse));
            }
        });

    }

    @Override
    public void fetchPaymentSteps(ListCallback<PaymentMethodStep> callback) {

        PaymentApi api = createPaymentApi();
        // The guide response holds a single option item whose instructions become the step list,
        // through the same toPaymentSteps used for option mapping.
        Call<OptionResponse> qrisGuideCall = api.getQrisGuide();

        qrisGuideCall.enqueue(new ResponseCallback<OptionResponse>() {
            @Override
            public void onFailure(Call<OptionResponse> call, Throwable t) {
                String message = errorMapper.getMessageWithArg(t.getClass().getSimpleName());
                callback.onError(message);
            }

            @Override
            protected void onError(Call<OptionResponse> call, Response<OptionResponse> response) {
                String message = errorMapper.getMessageWithCode(response.code());
                callback.onError(message);
            }

            @Override
            protected void onSuccess(Call<OptionResponse> call, Response<OptionResponse> response) {

                OptionResponse optionResponse = response.body();

                callback.onSuccess(toPaymentSteps(optionResponse.getData()));
            }
        });
    }
}
