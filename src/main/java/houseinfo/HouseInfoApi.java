/*
 * Retrofit endpoint that GETs house info for a kecamatan code and an RW value.
 */
package houseinfo;

import retrofit2.http.GET;
import retrofit2.http.Path;

import id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo.model.InfoHouseResponse;

import retrofit2.Call;

public interface HouseInfoApi {

    /**
     * Both arguments fill URL path segments, which Retrofit URL-encodes by default.
     */
    @GET("rw_kumuh/info/{kode_kecamatan}/{rw}")
    Call<InfoHouseResponse> fetchHouseInfo(@Path("kode_kecamatan") String kecamatan_code, @Path("rw") String rw);
}
