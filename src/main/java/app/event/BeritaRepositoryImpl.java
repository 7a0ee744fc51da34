/*
 * Fetches BeritaJakarta items from NewsApi and maps the payloads into model objects for a
 * Callback. Each fetch reads an API key from the feature provider's resources, builds a fresh
 * Retrofit service and enqueues the call. The outcome goes to callback.onSuccess or
 * callback.onError with a message from ErrorMessages. Payload dates are reformatted for display on
 * the way through.
 */
package app.event;

import android.app.Application;
import android.content.res.Resources;

import app.feature.FeatureProviders;
import app.model2.NewsListHolder;
import app.news.R;
import app.remote.NewsApi;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.payload.NewsDetail;
import app.payload.NewsSummary;

import network.ErrorMessages;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class BeritaRepositoryImpl implements BeritaRepository {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(BeritaRepositoryImpl.class);

    private final Application app;
    private final ErrorMessages errorHandler;
    /**
     * Both patterns use the feature provider's locale; the input is day/month/year with hours and
     * minutes, and the output is day, full month name and year with the time dropped.
     */
    private final SimpleDateFormat inputDateFormat;
    private final SimpleDateFormat outputDateFormat;
    private final Resources resources;

    public BeritaRepositoryImpl(Application app) {
        this.app = app;
        this.errorHandler = new ErrorMessages(app);

        Locale locale = FeatureProviders.getLocale(app);
        this.inputDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", locale);
        this.outputDateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
        this.resources = FeatureProviders.getFeatureProvider(app).getResources();
    }

    /**
     * Creates a new service on every call, against the base URL stored in the berita_url string
     * resource.
     */
    private NewsApi api() {
        return RetrofitBuilder.createSimple(app.getString(R.string.berita_url),
                NewsApi.class);
    }

    /**
     * Falls back to the original text when parsing fails; a null input makes parse throw
     * NullPointerException, which is caught, so null comes back unchanged.
     */
    private String reformatDate(String date) {
        String result = date;
        try {
            Date publishedAt = inputDateFormat.parse(date);
            if (publishedAt != null) {
                result = outputDateFormat.format(publishedAt);
            }
        } catch (NullPointerException | ParseException e) {
            LOG.warn("Failed to parse date", e);
        }

        return result;
    }

    @Override
    public void fetchDetail(String newsId, final Callback<BeritaJakarta> callback) {
        // The key comes from the feature provider's Resources rather than the application's own.
        String apiKey = resources.getString(R.string.berita_jakarta_api_key);
        api().getNewsDetail(apiKey, newsId)
                .enqueue(new ResponseCallback<NewsDetail>() {
                    @Override
                    public void onFailure(Call<NewsDetail> call, Throwable t) {
                        // Exceptions from the call itself become a message through
                        // getThrowableMessage.
                        callback.onError(errorHandler.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<NewsDetail> call, Response<NewsDetail> response) {
                        // A completed response handled as an error is turned into a message built
                        // from that response.
                        callback.onError(errorHandler.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<NewsDetail> call, Response<NewsDetail> response) {
                        NewsDetail newsDetail = response.body();
                        // An empty body is reported as a parse error rather than passed on.
                        if (newsDetail == null) {
                            callback.onError(errorHandler.getParseErrorMessage());
                        } else {
                            // Every field is copied straight from the payload; only the date is
                            // transformed.
                            BeritaJakarta news = new BeritaJakarta();
                            news.setId(newsDetail.getId());
                            news.setTitle(newsDetail.getTitle());
                            news.setUrl(newsDetail.getUrl());
                            news.setDescription(newsDetail.getDescription());
                            news.setImageUrl(newsDetail.getImageUrl());
                            // The displayed date is the reformatted text, or the raw text when it
                            // does not match the input pattern.
                            news.setDisplayedDate(reformatDate(newsDetail.getDate()));

                            callback.onSuccess(news);
                        }
                    }
                });
    }

    @Override
    public void fetchList(final Callback<NewsListHolder> callback) {
        String apiKey = resources.getString(R.string.berita_jakarta_api_key);
        api().getNewsList(apiKey)
                .enqueue(new ResponseCallback<NewsSummary[]>() {
                    @Override
                    public void onFailure(Call<NewsSummary[]> call, Throwable t) {
                        callback.onError(errorHandler.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<NewsSummary[]> call, Response<NewsSummary[]> response) {
                        callback.onError(errorHandler.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<NewsSummary[]> call, Response<NewsSummary[]> response) {
                        NewsSummary[] list = response.body();
                        // A null array is a parse error, while an empty array yields a holder with
                        // an empty list.
                        if (list == null) {
                            callback.onError(errorHandler.getParseErrorMessage());
                        } else {
                            NewsListHolder holder = new NewsListHolder();
                            List<BeritaJakarta> result = new ArrayList<>();
                            holder.setList(result);
                            // Items keep the order of the response array.
                            for (NewsSummary summary : list) {
                                BeritaJakarta news = new BeritaJakarta();
                                news.setId(summary.getId());
                                news.setTitle(summary.getTitle());
                                news.setDescription(summary.getDescription());
                                news.setImageUrl(summary.getImageUrl());
                                news.setDisplayedDate(reformatDate(summary.getDate()));
                                news.setUrl(summary.getUrl());

                                result.add(news);
                            }

                            callback.onSuccess(holder);
                        }
                    }
                });
    }
}
