/*
 * Implements the bookmark operations over Retrofit: each method gets a service from
 * getBookmarkService, enqueues one request and turns the reply into onSuccess or onError on the
 * caller's callback. Page fetches check the body, then copy the items and the optional cursor
 * metadata into a page object; add and remove pass back the id read from the response. Error text
 * comes from a string resource for an empty body, or from the error mapper for error responses and
 * thrown failures.
 */
package app.bookmark.repository;

import android.app.Application;
import android.content.res.Resources;

import app.bookmark.NewsBookmarkPage;
import app.bookmark.response.NewsBookmarkResponse;
import app.bookmark.response.ReportBookmarkResponse;
import app.bookmark2.BookmarkApi;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.service.Callback;
import id.go.evrazo.smartcity.jaki.bookmark.model.NewsBookmark;
import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmark;
import id.go.evrazo.smartcity.jaki.bookmark.model.ReportBookmarkList;
import id.go.evrazo.smartcity.jaki.common.model.rest.IdResponse;

import java.util.List;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class BookmarkRepositoryImpl implements BookmarkRepository {

  private final Application application;
  private final ApiErrorHandler errorMapper;
  private final Resources resources;

  /**
   * The mapper and the feature provider's resources are resolved once here; the application is
   * kept because every request builds its service from it.
   */
  public BookmarkRepositoryImpl(Application application) {
    this.application = application;
    this.errorMapper = new ApiErrorHandler(application);
    this.resources = FeatureProviders.getFeatureProvider(application).getResources();
  }

  @Override
  public void getReportBookmarks(String cursor, Callback<ReportBookmarkList> callback) {
    getBookmarkService().fetchBookmarkedReports(cursor).enqueue(new ResponseCallback<ReportBookmarkResponse>() {
      @Override
      protected void onSuccess(Call<ReportBookmarkResponse> call, Response<ReportBookmarkResponse> response) {
        ReportBookmarkResponse responseBody = response.body();
        // A missing body or data list becomes an error with the empty-data string, so onSuccess
        // here never receives a null list.
        if (responseBody == null || responseBody.getData() == null) {
          callback.onError(resources.getString(StyleIds.empty_data_message));
          return;
        }
        List<ReportBookmark> items = responseBody.getData();
        // These defaults describe a last page: with no meta or no cursor the result has hasNext
        // false and next null. Example: a cursor with hasNext true and next "c2" yields
        // ReportBookmarkList(items, true, "c2").
        boolean hasNext = false;
        String next = null;
        ReportBookmarkResponse.ReportPageMeta meta = responseBody.getMeta();
        if (meta != null && meta.getCursor() != null) {
          hasNext = meta.getCursor().getHasNext();
          next = meta.getCursor().getNext();
        }
        callback.onSuccess(new ReportBookmarkList(items, hasNext, next));
      }

      @Override
      protected void onError(Call<ReportBookmarkResponse> call, Response<ReportBookmarkResponse> response) {
        // The mapper gets the whole Response to build the message from; onFailure below only has
        // the Throwable.
        callback.onError(errorMapper.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<ReportBookmarkResponse> call, Throwable t) {
        // Retrofit calls onFailure when no usable response arrived, such as on a network
        // exception.
        callback.onError(errorMapper.getThrowableMessage(t));
      }
    });
  }

  @Override
  public void addReportBookmark(String id, Callback<String> callback) {
    getBookmarkService().bookmarkReport(id).enqueue(new ResponseCallback<IdResponse>() {
      @Override
      protected void onSuccess(Call<IdResponse> call, Response<IdResponse> response) {
        IdResponse responseBody = response.body();
        // The id handed back is the one in the response data, not the id that was sent.
        callback.onSuccess(responseBody.getData().getId());
      }

      @Override
      protected void onError(Call<IdResponse> call, Response<IdResponse> response) {
        callback.onError(errorMapper.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<IdResponse> call, Throwable t) {
        callback.onError(errorMapper.getThrowableMessage(t));
      }
    });
  }

  @Override
  public void removeReportBookmark(String id, Callback<String> callback) {
    // Removal goes through the service's bookmarkEvent call with the given id and likewise reports
    // the id from the response.
    getBookmarkService().bookmarkEvent(id).enqueue(new ResponseCallback<IdResponse>() {
      @Override
      protected void onSuccess(Call<IdResponse> call, Response<IdResponse> response) {
        IdResponse responseBody = response.body();
        callback.onSuccess(responseBody.getData().getId());
      }

      @Override
      protected void onError(Call<IdResponse> call, Response<IdResponse> response) {
        callback.onError(errorMapper.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<IdResponse> call, Throwable t) {
        callback.onError(errorMapper.getThrowableMessage(t));
      }
    });
  }

  @Override
  public void getNewsBookmarks(String cursor, Callback<NewsBookmarkPage> callback) {
    // Same flow as getReportBookmarks, including the empty-body error and last-page defaults, but
    // reading fetchBookmarkedEvents and wrapping the result in a NewsBookmarkPage.
    getBookmarkService().fetchBookmarkedEvents(cursor).enqueue(new ResponseCallback<NewsBookmarkResponse>() {
      @Override
      protected void onSuccess(Call<NewsBookmarkResponse> call, Response<NewsBookmarkResponse> response) {
        NewsBookmarkResponse responseBody = response.body();
        if (responseBody == null || responseBody.getData() == null) {
          callback.onError(resources.getString(StyleIds.empty_data_message));
          return;
        }
        List<NewsBookmark> items = responseBody.getData();
        boolean hasNext = false;
        String next = null;
        NewsBookmarkResponse.NewsPageMeta meta = responseBody.getMeta();
        if (meta != null && meta.getCursor() != null) {
          hasNext = meta.getCursor().getHasNext();
          next = meta.getCursor().getNext();
        }
        callback.onSuccess(new NewsBookmarkPage(items, hasNext, next));
      }

      @Override
      protected void onError(Call<NewsBookmarkResponse> call, Response<NewsBookmarkResponse> response) {
        callback.onError(errorMapper.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<NewsBookmarkResponse> call, Throwable t) {
        callback.onError(errorMapper.getThrowableMessage(t));
      }
    });
  }

  /**
   * Asks ServiceFactory for a token-refreshing service on every request; being protected, a
   * subclass can override it to supply another BookmarkApi.
   */
  protected BookmarkApi getBookmarkService() {
    return ServiceFactory.createTokenRefreshingService(application, BookmarkApi.class);
  }
}
