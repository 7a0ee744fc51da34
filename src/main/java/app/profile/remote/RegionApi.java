/*
 * Retrofit endpoints for an address hierarchy. The province list takes no argument, and each lower
 * level is listed by the id of its parent, which is inserted into the path.
 */
package app.profile.remote;

import address.DataResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RegionApi {
    @GET("provinsi/list")
    Call<DataResponse> listProvinces();

    @GET("kabupaten/list/{id}")
    Call<DataResponse> listRegencies(@Path("id") String provinceId);

    @GET("kecamatan/list/{id}")
    Call<DataResponse> listDistricts(@Path("id") String regencyId);

    @GET("kelurahan/list/{id}")
    Call<DataResponse> listVillages(@Path("id") String districtId);
}
