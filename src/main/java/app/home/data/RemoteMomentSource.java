/*
 * Fetches the current moment from a remote API with Retrofit and adapts the response into a
 * BerandaMoment for a Callback. load reads the moment path from resources, builds an API client on
 * the configured base URL, and enqueues the call. Transport failures and HTTP error responses are
 * turned into messages by ApiErrorHandler. A successful response is either rejected as empty or
 * mapped into a Moment, with an analytics event attached when both analytics fields are present.
 */
package app.home.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.BerandaMoment;
import id.go.evrazo.smartcity.jaki.beranda.moment.model.Moment;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;

import app.service.Callback;

import app.beranda.resource.StringRes;

import app.image.options.StyleIds;

import app.feature.FeatureProviders;

import app.moment.MomentResponse;
import app.moment.api.MomentApi;
import id.go.evrazo.smartcity.jaki.R;

public class RemoteMomentSource implements MomentSource {

    private static final Logger LOG = LoggerFactory.getLogger(RemoteMomentSource.class);

    private final Application application;
    private final ApiErrorHandler repository;
    private final Resources resources;

    /**
     * The resources come from the feature provider rather than from the application, and they are
     * kept for building both the moment path and error messages.
     */
    public RemoteMomentSource(Application application) {
        this.application = application;
        this.repository = new ApiErrorHandler(application);
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
    }

    /**
     * A new Retrofit API instance is built on every load call, using the base URL from the
     * application's string resources.
     */
    private MomentApi createApi() {
        String baseUrl = application.getString(R.string.citymenu_category_url);
        return RetrofitBuilder.createSimple(baseUrl, MomentApi.class);
    }

    @Override
    public void load(Callback<BerandaMoment> callback) {
        String momentUri = resources.getString(StringRes.momentUri);
        MomentApi api = createApi();

        Call<MomentResponse> call = api.fetchMoments(momentUri);
        call.enqueue(new ResponseCallback<MomentResponse>() {

            @Override
            public void onFailure(Call<MomentResponse> call, Throwable error) {
                // Reached when the call fails with no HTTP response, such as a network error. The
                // Throwable is turned into a user-facing message.
                callback.onError(repository.getThrowableMessage(error));
            }

            @Override
            protected void onError(Call<MomentResponse> call, Response<MomentResponse> response) {
                // Reached when a response arrives that ResponseCallback treats as an error. The
                // message is derived from the response.
                callback.onError(repository.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<MomentResponse> call, Response<MomentResponse> response) {
                MomentResponse body = response.body();
                // A successful response with no body is reported as an error with the
                // empty-response message, not as success.
                if (body == null) {
                    callback.onError(resources.getString(StyleIds.emptyResponseMessage));
                    return;
                }

                // When the body has no data, success is still reported, with a BerandaMoment
                // wrapping a null moment, so consumers must handle that case.
                Moment moment = null;
                if (body.getData() != null) {
                    moment = new Moment(
                            body.getData().getId(),
                            body.getData().getTitle(),
                            body.getData().getSubtitle(),
                            body.getData().getDescription(),
                            body.getData().getContentImage(),
                            body.getData().getMomentImage(),
                            body.getData().getPublishedAt()
                    );

                    // The event is attached only when both the analytic id and type are non-null.
                    // If either is missing, the moment has no analytics event.
                    if (body.getData().getAnalyticId() != null && body.getData().getAnalyticType() != null) {
                        moment.setAnalyticEvent(new AnalyticEvent(body.getData().getAnalyticId(), body.getData().getAnalyticType()));
                    }
                }
                callback.onSuccess(new BerandaMoment(moment));
            }
        });

    }

}
