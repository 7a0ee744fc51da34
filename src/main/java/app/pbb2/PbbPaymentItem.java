/*
 * Gson model for one row of the payment list. Only the amount due, nop, status and year have
 * getters. Unannotated fields read JSON keys equal to their names.
 */
package app.pbb2;

import com.google.gson.annotations.SerializedName;

public class PbbPaymentItem {

    /**
     * The annotation repeats the field name, so the JSON key is the same with or without it.
     */
    @SerializedName("jenispajakId")
    private String jenispajakId;
    private String id;
    private String tahun;
    private String kode;
    private String jenis;
    private String nop;
    /**
     * Maps the long snake-case key onto a camel-case field. The amount stays a string.
     */
    @SerializedName("jumlah_pbb_yang_harus_dibayar")
    private String jumlahPbbYangHarusDibayar;
    private String status;
    private String kodebayar;
    private String ntpd;

    public String getJumlahPbbYangHarusDibayar() {
        return jumlahPbbYangHarusDibayar;
    }

    public String getNop() {
        return nop;
    }

    public String getStatus() {
        return status;
    }

    public String getTahun() {
        return tahun;
    }
}
