package houseinfo;

import http.Get;
import http.Path;

import id.go.evrazo.smartcity.jaki.bansosinfo.houseinfo.model.InfoHouseResponse;

import retrofit2.Call;

public interface HouseInfoApi {

    /**
     * The two arguments fill these path segments in this order.
     */
    @Get("rw_kumuh/info/{kode_kecamatan}/{rw}")
    Call<InfoHouseResponse> fetchHouseInfo(@Path("kode_kecamatan") String kecamatan_code, @Path("rw") String rw);
}
