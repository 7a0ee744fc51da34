/*
 * Loads the data for the profile and my-report view: the current profile plus three report
 * queries. Each method enqueues one Retrofit call and reports its outcome through the listener
 * passed in. The three report queries all go through ReportService.getReportList and differ only
 * in the ReportFilterBuilder settings: open feedback with limit 3, done feedback with limit 0, and
 * the user's own reports with limit 5. Their results are list data, the next-page cursor and a
 * total, taken from the response's meta. Errors are converted to text by one decoder built with an
 * empty custom-message map.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.apiservice.AccountService;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MetaInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportFilterBuilder;
import id.go.evrazo.smartcity.jaki.report.apiservice.ReportService;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;
import id.go.evrazo.smartcity.jaki.report.model.rest.ReportListResponse;
import id.go.evrazo.smartcity.jaki.utils.NullChecker;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileMyReportInteractorImpl implements ProfileMyReportInteractor {
    /**
     * Created once in the constructor and shared by every callback in this class.
     */
    private final ErrorResponseDecoder errorDecoder;

    /**
     * Requested page size for the user's own reports in getMyReport.
     */
    private static final Integer MY_REPORT_LIMIT = 5;
    /**
     * Requested page size for the open-feedback list in getWaitingFeedback.
     */
    private static final Integer FEEDBACK_LIMIT = 3;

    private Application application;

    public ProfileMyReportInteractorImpl(Application application) {
        this.application = application;
        this.errorDecoder = new ErrorResponseDecoder(application, Collections.<String,String>emptyMap());
    }

    /**
     * Same request as ProfileInteractorImpl.getProfile, but the authorization rule and the message
     * source differ (see the failure hook).
     */
    @Override
    public void getProfile(AuthInteractorListener<Profile> listener) {
        AccountService service = NetworkServiceFactory.createAutoRefreshService(application, AccountService.class);

        Call<ServiceResponse<Profile>> call = service.getCurrentUserProfile();
        call.enqueue(new SimpleCallback<ServiceResponse<Profile>>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull
                                                 Call<ServiceResponse<Profile>> call,
                                                 @NotNull
                                                 Response<ServiceResponse<Profile>> response) {
                ServiceResponse<Profile> body = response.body();
                Profile profile = NullChecker.nonNull(body.getData());
                listener.onSuccess(profile);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull
                                                Call<ServiceResponse<Profile>> call,
                                                @NotNull Response<ServiceResponse<Profile>> response) {
                int code = response.code();
                // Decoded before branching, so both listener paths receive the server-derived
                // message rather than a fixed resource string.
                String errorMessage = errorDecoder.getErrorMessage(response);

                // Only 401 counts as needing authorization here; a 403 or 404 goes to onError,
                // whereas ProfileInteractorImpl also routes those two codes to
                // onAuthorizationRequired.
                if (HttpURLConnection.HTTP_UNAUTHORIZED == code) {
                    listener.onAuthorizationRequired(errorMessage);
                } else {
                    listener.onError(errorMessage);
                }
            }

            @Override
            public void onFailure(@NotNull Call<ServiceResponse<Profile>> call,
                                  @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }


    /**
     * Asks for up to FEEDBACK_LIMIT (3) reports whose feedback state is "open". The listener
     * receives that list together with a ReportMeta holding the next cursor and the total count.
     */
    @Override
    public void getWaitingFeedback(final MetaInteractorListener<List<Report>,ReportMeta> listener) {
        ReportService service = NetworkServiceFactory.createAutoRefreshService(application, ReportService.class);

        ReportFilterBuilder filterBuilder =
                new ReportFilterBuilder()
                        .withLimit(FEEDBACK_LIMIT)
                        .withFeedbackState("open");

        Call<ReportListResponse> call = service.getReportList(filterBuilder.build());
        call.enqueue(new SimpleCallback<ReportListResponse>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ReportListResponse> call, @NotNull Response<ReportListResponse> response) {
                ReportListResponse listResponse = response.body();
                // A fresh ReportMeta is built from the response's meta. For example, if the server
                // reports a total of 12 open reports, the listener gets a list requested with
                // limit 3, a total of 12, and the cursor for the next page.
                ReportMeta reportMeta = new ReportMeta();
                reportMeta.setNext(listResponse.getMeta().getCursor().getNext());
                reportMeta.setTotal(listResponse.getMeta().getTotal());
                listener.onSuccess(NullChecker.nonNull(listResponse.getData()),reportMeta);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ReportListResponse> call, @NotNull Response<ReportListResponse> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ReportListResponse> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Counts the reports whose feedback state is "done". The listener gets only a ReportMeta,
     * never the reports themselves.
     */
    @Override
    public void getDoneFeedback(final InteractorListener<ReportMeta> listener) {
        ReportService service = NetworkServiceFactory.createAutoRefreshService(application, ReportService.class);

        // Limit 0: only the total count is needed
        ReportFilterBuilder filterBuilder =
                new ReportFilterBuilder()
                        .withLimit(0)
                        .withFeedbackState("done");

        Call<ReportListResponse> call = service.getReportList(filterBuilder.build());

        call.enqueue(new SimpleCallback<ReportListResponse>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ReportListResponse> call, @NotNull Response<ReportListResponse> response) {
                ReportListResponse listResponse = response.body();
                ReportMeta reportMeta = new ReportMeta();
                // Only the total is copied; setNext is not called, so callers should not page from
                // this meta.
                reportMeta.setTotal(listResponse.getMeta().getTotal());
                listener.onSuccess(reportMeta);
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ReportListResponse> call, @NotNull Response<ReportListResponse> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ReportListResponse> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Asks for the first MY_REPORT_LIMIT (5) reports filtered to the current user's own.
     */
    @Override
    public void getMyReport(final ListInteractorListener<Report> listener) {
        ReportService service = NetworkServiceFactory.createAutoRefreshService(application, ReportService.class);

        ReportFilterBuilder filterBuilder =
                new ReportFilterBuilder()
                        .withLimit(MY_REPORT_LIMIT)
                        .withMyReport(true);

        Call<ReportListResponse> call = service.getReportList(filterBuilder.build());

        call.enqueue(new SimpleCallback<ReportListResponse>() {
            @Override
            protected void onHttpResponseSuccess(@NotNull Call<ReportListResponse> call, @NotNull Response<ReportListResponse> response) {
                // The next cursor is passed as the second argument so the listener can request the
                // following page. The data list goes through NullChecker.nonNull first.
                listener.onSuccess(NullChecker.nonNull(response.body().getData()),response.body().getMeta().getCursor().getNext());
            }

            @Override
            protected void onHttpResponseFailed(@NotNull Call<ReportListResponse> call, @NotNull Response<ReportListResponse> response) {
                listener.onError(errorDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(@NotNull Call<ReportListResponse> call, @NotNull Throwable t) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(t));
            }
        });
    }
}
