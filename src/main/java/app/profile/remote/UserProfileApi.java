/*
 * Sends an AddressForm as the body of a PATCH to user-profiles and returns the response parsed as
 * an AddressEntity.
 */
package app.profile.remote;

import address.AddressEntity;
import address.AddressForm;
import retrofit2.http.PATCH;
import retrofit2.Call;
import retrofit2.http.Body;

public interface UserProfileApi {
    @PATCH("user-profiles")
    Call<AddressEntity> fetchUserProfiles(@Body AddressForm body);
}
