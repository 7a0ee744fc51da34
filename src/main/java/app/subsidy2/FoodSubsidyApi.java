package app.subsidy2;

import h10.f_2;
import h10.Path;

import app.account2.AccountDetailResponse;
import app.account2.AccountList;

import retrofit2.Call;

public interface FoodSubsidyApi {

    @f_2("subsidi-pangan")
    Call<AccountList> getFoodSubsidies();

    /**
     * year fills the {year} placeholder in the path.
     */
    @f_2("subsidi-pangan/detail/{year}")
    Call<AccountDetailResponse> getFoodSubsidyDetail(@Path("year") String year);
}
