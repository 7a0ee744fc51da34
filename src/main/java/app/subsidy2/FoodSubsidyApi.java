/*
 * Retrofit calls for food subsidy data: a list returned as AccountList, and a detail whose year
 * string fills the {year} path segment.
 */
package app.subsidy2;

import retrofit2.http.GET;
import retrofit2.http.Path;

import app.account2.AccountDetailResponse;
import app.account2.AccountList;

import retrofit2.Call;

public interface FoodSubsidyApi {

    @GET("subsidi-pangan")
    Call<AccountList> getFoodSubsidies();

    @GET("subsidi-pangan/detail/{year}")
    Call<AccountDetailResponse> getFoodSubsidyDetail(@Path("year") String year);
}
