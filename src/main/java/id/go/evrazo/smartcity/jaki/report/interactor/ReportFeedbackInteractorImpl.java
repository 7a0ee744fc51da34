/*
 * Calls ReportService over Retrofit for report feedback, fetching improvement options and posting
 * a feedback request for a report. Each method gets a new service through createService, enqueues
 * the call, and maps three outcomes onto the listener. A successful body yields its data. A failed
 * HTTP response yields a decoded message. A call that fails outright yields a message taken from
 * the throwable. One ErrorResponseDecoder, made in the constructor, serves all callbacks.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportService;
import id.go.evrazo.smartcity.jaki.report.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.report.model.ReportImprovement;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class ReportFeedbackInteractorImpl implements ReportFeedbackInteractor {

    private Application application;
    /**
     * Created once with an empty map and shared by the error branches of both requests.
     */
    private ErrorResponseDecoder responseDecoder;


    public ReportFeedbackInteractorImpl(Application application) {
        this.application = application;
        this.responseDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void getReportImprovement(final ListInteractorListener<ReportImprovement> listener) {
        // Returns immediately; the listener is invoked later from one of the callback branches.
        createService().getImprovementList()
                .enqueue(new SimpleCallback<ServiceListResponse<ReportImprovement>>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceListResponse<ReportImprovement>> call, Response<ServiceListResponse<ReportImprovement>> response) {
                        // ListInteractorListener.onSuccess takes a second argument, and null is
                        // always passed for it here, so implementations must accept null in that
                        // position.
                        listener.onSuccess(response.body().getData(), null);
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceListResponse<ReportImprovement>> call, Response<ServiceListResponse<ReportImprovement>> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ServiceListResponse<ReportImprovement>> call, Throwable t) {
                        // Used when no response is obtained at all, such as on a network
                        // exception, so there is no body to decode.
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });

    }

    @Override
    public void sendFeedback(String reportId, ReportFeedbackRequest reportFeedbackRequest, final InteractorListener<ReportFeedbackRequest> listener) {
        // The report id and request go to the service unchanged. The listener receives the
        // ReportFeedbackRequest read from the response's data, not the object passed in.
        createService().sendFeedback(reportId, reportFeedbackRequest)
                .enqueue(new SimpleCallback<ServiceResponse<ReportFeedbackRequest>>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ServiceResponse<ReportFeedbackRequest>> call, Response<ServiceResponse<ReportFeedbackRequest>> response) {
                        listener.onSuccess(response.body().getData());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ServiceResponse<ReportFeedbackRequest>> call, Response<ServiceResponse<ReportFeedbackRequest>> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ServiceResponse<ReportFeedbackRequest>> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });

    }


    /**
     * Called once per request, so every call uses a freshly built service tied to the stored
     * Application.
     */
    private ReportService createService() {
        return NetworkServiceFactory.createAutoRefreshService(application, ReportService.class);
    }


}
