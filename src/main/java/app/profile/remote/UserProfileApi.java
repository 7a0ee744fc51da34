package app.profile.remote;

import address.AddressEntity;
import address.AddressForm;
import h10.n_2;
import retrofit2.Call;
import retrofit2.http.Body;

public interface UserProfileApi {
    /**
     * Sends the form as the request body and parses the reply as an AddressEntity.
     */
    @n_2("user-profiles")
    Call<AddressEntity> fetchUserProfiles(@Body AddressForm body);
}
