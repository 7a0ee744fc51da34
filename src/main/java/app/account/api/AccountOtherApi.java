/*
 * Retrofit interface that posts a MsisdnSetter as the JSON request body to the account-other path
 * and returns a call yielding a DataHolder.
 */
package app.account.api;

import account2.MsisdnSetter;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountOtherApi {

  @POST("obnelor/account-other")
  retrofit2.Call<app.holder.DataHolder> postAccountOther(@Body MsisdnSetter post);
}
