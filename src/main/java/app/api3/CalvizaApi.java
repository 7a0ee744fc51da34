/*
 * Retrofit interface to the category service: three GET calls fetch category groups as GroupList,
 * and getFamilyCategories sends its four strings as the nik, kk, nama and kategori query
 * parameters and returns an ItemList.
 */
package app.api3;

import app.response2.GroupList;
import app.response2.ItemList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

public interface CalvizaApi {

    @GET("kategori-calviza/ketahanan-pangan")
    Call<GroupList> getFoodSecurityCategories();

    @GET("kategori-calviza/pendidikan")
    Call<GroupList> getEducationCategories();

    @GET("kategori-calviza/sosial")
    Call<GroupList> getSocialCategories();

    @GET("kategori-keluarga")
    Call<ItemList> getFamilyCategories(@Query("nik") String docId, @Query("kk") String payrollDocId, @Query("nama") String name, @Query("kategori") String category);
}
