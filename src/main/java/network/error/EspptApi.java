/*
 * Declares four Retrofit calls of the E-SPPT service: two GET lookups, a POST with a request body
 * and a form POST, each returning a Call that sends nothing until it is executed or enqueued.
 */
package network.error;

import java.util.Map;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest.CheckKtpRequest;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest.CheckKtpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import syrefen.SyrefenDownloadResponse;
import syrefen.SyrefenHubunganResponse;
import syrefen.SyrefenListResponse;

/**
 * Retrofit endpoints of the E-SPPT (PBB tax bill) download service; paths are relative to the
 * service base URL.
 */
public interface EspptApi {

    /**
     * The fixed source=jaki query is part of the relative path, so Retrofit sends it on every call
     * together with the nop query.
     */
    @GET("esppt/riwayat-unduh?source=jaki")
    Call<SyrefenListResponse> getDownloadHistory(@Query("nop") String nop);

    /**
     * The request object is written as the body by the converter of the Retrofit instance.
     */
    @POST("esppt/cek-ktp")
    Call<CheckKtpResponse> verifyNik(@Body CheckKtpRequest request);

    @GET("esppt/hubungan")
    Call<SyrefenHubunganResponse> getRelationList(@Query("jeniswp") String downloaderType);

    /**
     * Each map entry is sent as one URL-encoded form field.
     */
    @FormUrlEncoded
    @POST("esppt/unduh")
    Call<SyrefenDownloadResponse> submitSyrefenForm(@FieldMap Map<String, String> data);
}
