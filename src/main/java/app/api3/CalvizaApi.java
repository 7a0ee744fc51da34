package app.api3;

import app.response2.GroupList;
import app.response2.ItemList;

import h10.f_2;
import h10.t_2;

import retrofit2.Call;

/**
 * The three category lists share GroupList; only the family lookup takes arguments and returns
 * ItemList.
 */
public interface CalvizaApi {

    @f_2("kategori-calviza/ketahanan-pangan")
    Call<GroupList> getFoodSecurityCategories();

    @f_2("kategori-calviza/pendidikan")
    Call<GroupList> getEducationCategories();

    @f_2("kategori-calviza/sosial")
    Call<GroupList> getSocialCategories();

    /**
     * docId, payrollDocId, name and category bind to the keys nik, kk, nama and kategori
     * respectively.
     */
    @f_2("kategori-keluarga")
    Call<ItemList> getFamilyCategories(@t_2("nik") String docId, @t_2("kk") String payrollDocId, @t_2("nama") String name, @t_2("kategori") String category);
}
