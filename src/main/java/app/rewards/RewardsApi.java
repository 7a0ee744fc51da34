/*
 * Declares the rewards endpoints as Retrofit calls covering tax-object search, point totals and
 * history, ranking, the active-period check and receipt upload and submission. Paths are relative,
 * so they resolve against the base URL of whichever client builds this interface.
 */
package app.rewards;

import tax.MaskedUserListResponse;
import tax.OptionListResponse;
import tax.PointsListResponse;
import tax.PointsResponse;
import tax.ReceiptListResponse;
import tax.ReceiptUploadForm;
import tax.SummaryResponse;
import tax.TableResponse;
import tax.TaxObjectListResponse;
import tax.TransactionListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RewardsApi {

    /**
     * Sorting by nama_op ascending is fixed in the path. Page and page length are passed as
     * strings and sent as written.
     */
    @GET("jakrewards/objek-pajak/cari?ordBy=nama_op&ordType=asc")
    Call<TaxObjectListResponse> searchTaxObjects(@Query("findByKey") String query,
                                                 @Query("page") String page,
                                                 @Query("lengthPerPage") String lengthPerPage);

    @GET("jakrewards/objek-pajak/list-jenis-pajak")
    Call<OptionListResponse> getTaxTypes();

    @GET("jakrewards/poin/total")
    Call<PointsListResponse> getTotalPoints();

    /**
     * The path fixes status=Semua and newest-first sorting, so only the paging values vary per
     * call.
     */
    @GET("jakrewards/poin/riwayat?status=Semua&sortTanggal=desc")
    Call<TransactionListResponse> getPointHistory(@Query("page") String page,
                                                  @Query("lengthPerPage") String lengthPerPage);

    /**
     * Retrofit replaces {resiId} with the argument, URL-encoding it by default.
     */
    @GET("jakrewards/poin/{resiId}/detail")
    Call<ReceiptListResponse> getPointDetail(@Path("resiId") String resiId);

    @GET("jakrewards/poin/top-ranking")
    Call<MaskedUserListResponse> getTopRanking();

    @GET("jakrewards/poin/cek-periode-aktif")
    Call<TableResponse> getActivePeriod();

    /**
     * A multipart request carrying a single part, so the caller must build that part with its own
     * name and media type.
     */
    @Multipart
    @POST("jakrewards/struk/upload")
    Call<SummaryResponse> uploadReceipt(@Part MultipartBody.Part file);

    /**
     * The form is sent as the request body and serialized by the client's converter.
     */
    @POST("jakrewards/struk/submit")
    Call<PointsResponse> submitReceipt(@Body ReceiptUploadForm form);
}
