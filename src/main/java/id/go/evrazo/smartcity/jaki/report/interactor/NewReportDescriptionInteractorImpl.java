/*
 * Fetches report suggestions from ReportService through Retrofit and turns each asynchronous
 * outcome into one listener call. Both methods build a fresh service from the stored Application
 * and enqueue the call. A successful HTTP response goes to onSuccess with the body's data. A
 * failed HTTP response goes to onError with a message decoded from the response. A transport
 * failure goes to onError with a message taken from the throwable. The single ErrorResponseDecoder
 * made in the constructor is shared by every callback.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportService;
import id.go.evrazo.smartcity.jaki.report.model.SuggestionItem;
import id.go.evrazo.smartcity.jaki.report.model.rest.ReportSuggestion;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewReportDescriptionInteractorImpl implements NewReportDescriptionInteractor {
    private Application application;
    private ErrorResponseDecoder decoder = null;

    public NewReportDescriptionInteractorImpl(Application application) {
        this.application = application;
        // Built once here, with an empty map as its second argument, and reused by the error
        // branches of both requests.
        decoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void getSuggestionList(final InteractorListener<List<SuggestionItem>> listener) {
        // A new ReportService is obtained for each request; enqueue returns at once, and the
        // listener is called later from one of the three branches below.
        NetworkServiceFactory.createAutoRefreshService(application, ReportService.class)
                .getReportSuggestionList()
                .enqueue(new SimpleCallback<ServiceListResponse<SuggestionItem>>() {


                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceListResponse<SuggestionItem>> call, Response<ServiceListResponse<SuggestionItem>> response) {
                        // Unwraps the ServiceListResponse and hands its data list to the listener.
                        listener.onSuccess(response.body().getData());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceListResponse<SuggestionItem>> call, Response<ServiceListResponse<SuggestionItem>> response) {
                        listener.onError(decoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ServiceListResponse<SuggestionItem>> call, Throwable t) {
                        // Reached when no HTTP response is obtained, such as on a network
                        // exception, so the message comes from the throwable instead of a response
                        // body.
                        listener.onError(decoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getSuggestionText(final InteractorListener<String> listener) {
        NetworkServiceFactory.createAutoRefreshService(application, ReportService.class)
                .getReportSuggestionText()
                .enqueue(new SimpleCallback<ReportSuggestion>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ReportSuggestion> call, Response<ReportSuggestion> response) {
                        // Same flow as getSuggestionList, except the body is a ReportSuggestion
                        // whose data is the single suggestion string.
                        listener.onSuccess(response.body().getData());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ReportSuggestion> call, Response<ReportSuggestion> response) {

                        listener.onError(decoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ReportSuggestion> call, Throwable t) {
                        listener.onError(decoder.getMessageFromRetrofitException(t));
                    }
                });
    }
}
