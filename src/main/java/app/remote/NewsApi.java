/*
 * Declares two Retrofit GET calls for news: a list of summaries for a language, and one article
 * fetched by language and id.
 */
package app.remote;

import app.payload.NewsDetail;
import app.payload.NewsSummary;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsApi {
    @GET("berita/news/{language}")
    Call<NewsSummary[]> getNewsList(@Path("language") String language);

    @GET("berita/news/read/{language}/{id}")
    Call<NewsDetail> getNewsDetail(@Path("language") String language, @Path("id") String id);
}
