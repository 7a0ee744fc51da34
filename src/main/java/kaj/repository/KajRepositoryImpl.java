/*
 * Implements KajRepository with Retrofit calls on a KajApi that getApi builds for each request.
 * Each call is enqueued with a ResponseCallback whose three branches feed the caller's Callback.
 * onSuccess maps the body into Kaj or KajListData models, while onError and onFailure turn the
 * failed response or the Throwable into a message through one shared ApiErrorHandler. Mapping
 * capitalizes names and formats amounts with the Application's resources.
 */
package kaj.repository;

import android.app.Application;

import app.api3.ServiceFactory;
import app.common3.TextFormatter;
import app.kaj.api.KajApi;
import app.response.RecipientListResponse;
import app.response.RecipientListResponse.RecipientItem;
import app.response.RecipientResponse;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.calviza.kaj.model.Kaj;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import network.ApiErrorHandler;
import network.ResponseCallback;

import res.StringRes;

import resource.KajListData;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KajRepositoryImpl implements KajRepository {

  private final ApiErrorHandler errorHandler;

  private final Application application;

  public KajRepositoryImpl(Application application) {
    this.application = application;
    // One handler serves the error branches of every request.
    this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
  }

  /**
   * Detail amounts go through formatRupiah while list items use formatMonthlyAmount, so one
   * besaran can read differently in the list and in the detail.
   */
  private Kaj mapKajDetail(RecipientResponse.RecipientData data) {
    Kaj kaj = new Kaj();
    kaj.setNik(data.getNik());
    kaj.setName(TextFormatter.capitalizeWords(data.getName()));
    kaj.setBesaran(app.format2.TextFormatter.formatRupiah(data.getBesaran(), application));
    kaj.setPeriode(data.getPeriode());
    kaj.setAvatar(data.getAvatarUrl());
    return kaj;
  }

  private KajItem mapKajItem(RecipientItem recipient) {
    KajItem item = new KajItem();
    item.setNik(recipient.getNik());
    item.setName(TextFormatter.capitalizeWords(recipient.getName()));
    item.setBesaran(app.format2.TextFormatter.formatMonthlyAmount(recipient.getBesaran(), application));
    item.setPeriode(recipient.getPeriode());
    return item;
  }

  /**
   * Example: three recipients give three KajItems, and the label comes only from the first
   * recipient's periodeUpdate, wrapped in lastUpdatedFormat. An empty array, or a null
   * periodeUpdate on the first recipient, leaves the label null.
   */
  private KajListData mapKajList(Response<RecipientListResponse> response) {
    RecipientItem[] recipients = response.body().getData();
    List<KajItem> items = new ArrayList<>();
    for (RecipientItem v : recipients) {
      items.add(mapKajItem(v));
    }
    String dataUpdate = recipients.length > 0 ? recipients[0].getPeriodeUpdate() : null;
    // Only a present date is formatted, so callers see either a full label or null.
    if (dataUpdate != null) {
      dataUpdate = application.getString(StringRes.lastUpdatedFormat, dataUpdate);
    }
    return new KajListData(items, dataUpdate);
  }

  @Override
  public void fetchKaj(Callback<KajListData> callback) {
    getApi().fetchKaj().enqueue(new ResponseCallback<RecipientListResponse>() {
      @Override
      protected void onSuccess(Call<RecipientListResponse> call, Response<RecipientListResponse> response) {
        callback.onSuccess(mapKajList(response));
      }

      @Override
      protected void onError(Call<RecipientListResponse> call, Response<RecipientListResponse> response) {
        // Handles completed responses that ResponseCallback does not treat as success; the message
        // is built from the response itself.
        callback.onError(errorHandler.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<RecipientListResponse> call, Throwable t) {
        // Retrofit calls onFailure when no usable response arrived, such as on a network error, so
        // the message comes from the Throwable.
        callback.onError(errorHandler.getThrowableMessage(t));
      }
    });
  }

  @Override
  public void fetchKajDetail(KajItem KajItem, Callback<Kaj> callback) {
    // Only the item's periode is sent; its other fields play no part in the lookup.
    getApi().fetchKajDetail(KajItem.getPeriode()).enqueue(new ResponseCallback<RecipientResponse>() {
      @Override
      protected void onSuccess(Call<RecipientResponse> call, Response<RecipientResponse> response) {
        callback.onSuccess(mapKajDetail(response.body().getData()));
      }

      @Override
      protected void onError(Call<RecipientResponse> call, Response<RecipientResponse> response) {
        callback.onError(errorHandler.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<RecipientResponse> call, Throwable t) {
        callback.onError(errorHandler.getThrowableMessage(t));
      }
    });
  }

  @Override
  public void fetchFilteredKaj(String nik, String name, String address, Callback<KajListData> callback) {
    // Uses the fetchFamily endpoint but maps the reply with mapKajList, so filtered results have
    // the same shape as fetchKaj results.
    getApi().fetchFamily(nik, name, address).enqueue(new ResponseCallback<RecipientListResponse>() {
      @Override
      protected void onSuccess(Call<RecipientListResponse> call, Response<RecipientListResponse> response) {
        callback.onSuccess(mapKajList(response));
      }

      @Override
      protected void onError(Call<RecipientListResponse> call, Response<RecipientListResponse> response) {
        callback.onError(errorHandler.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<RecipientListResponse> call, Throwable t) {
        callback.onError(errorHandler.getThrowableMessage(t));
      }
    });
  }

  @Override
  public void submitKaj(KajItem item, String nik, String name, String address, Callback<Kaj> callback) {
    // Sends the item's periode with nik, name and address to fetchFamilyDetail and maps the reply
    // exactly as fetchKajDetail does.
    getApi().fetchFamilyDetail(item.getPeriode(), nik, name, address).enqueue(new ResponseCallback<RecipientResponse>() {
      @Override
      protected void onSuccess(Call<RecipientResponse> call, Response<RecipientResponse> response) {
        callback.onSuccess(mapKajDetail(response.body().getData()));
      }

      @Override
      protected void onError(Call<RecipientResponse> call, Response<RecipientResponse> response) {
        callback.onError(errorHandler.getErrorMessage(response));
      }

      @Override
      public void onFailure(Call<RecipientResponse> call, Throwable t) {
        callback.onError(errorHandler.getThrowableMessage(t));
      }
    });
  }

  protected KajApi getApi() {
    // Gets a new service from ServiceFactory on each call; because this method is protected and
    // non-final, a subclass can override it to supply another KajApi.
    return ServiceFactory.create(application, KajApi.class);
  }
}
