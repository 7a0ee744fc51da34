/*
 * Gson model for a single tax object's detail record, read through PbbDetailResponse.
 * @SerializedName maps the snake-case or differently named JSON keys onto camel-case fields.
 * Unannotated fields such as njop, njoptkp, nop and tarif use their own names as keys. Every
 * amount, area and date is kept as the raw string from the server, so callers must do any parsing,
 * formatting or arithmetic. The two booleans come from JSON flags and decide the paid state and
 * whether a QRIS link may be offered.
 */
package app.pbb2;

import com.google.gson.annotations.SerializedName;

public class PbbDetail2 {

    /**
     * Renaming a field is harmless while its annotation stays, but changing the annotation string
     * breaks the mapping and the field stays null.
     */
    @SerializedName("alamat_objek")
    private String alamatObjek;
    @SerializedName("luas_bng")
    private String luasBangunan;
    @SerializedName("luas_bng_beban")
    private String luasBangunanBeban;
    @SerializedName("luas_bumi")
    private String luasBumi;
    @SerializedName("luas_bumi_beban")
    private String luasBumiBeban;
    /**
     * This field has no annotation, so the JSON key must be exactly "njop"; renaming the field
     * changes the key it reads.
     */
    private String njop;
    @SerializedName("njop_bng")
    private String njopBangunan;
    @SerializedName("njop_bng_beban")
    private String njopBangunanBeban;
    @SerializedName("njop_bumi")
    private String njopBumi;
    @SerializedName("njop_bumi_beban")
    private String njopBumiBeban;
    private String njoptkp;
    private String nop;
    @SerializedName("pbb_terhutang")
    private String pbbTerhutang;
    @SerializedName("pbb_yg_harus_dibayar")
    private String pbbYangHarusDibayar;
    /**
     * The JSON key is camel-case "urlQris", unlike the snake-case keys around it.
     */
    @SerializedName("urlQris")
    private String qrisUrl;
    @SerializedName("tahun_pajak")
    private String tahunPajak;
    @SerializedName("tgl_jatuh_tempo")
    private String tanggalJatuhTempo;
    private String tarif;
    @SerializedName("no_ketetapan")
    private String noKetetapan;
    /**
     * If either flag is missing from the JSON, Gson leaves the Java default, so absent data reads
     * as not paid and not QRIS-allowed.
     */
    @SerializedName("isPaid")
    private boolean isPaid;
    @SerializedName("isQrisAllowed")
    private boolean isQrisAllowed;

    public String getAlamatObjek() {
        return alamatObjek;
    }

    public String getLuasBangunan() {
        return luasBangunan;
    }

    public String getLuasBangunanBeban() {
        return luasBangunanBeban;
    }

    public String getLuasBumi() {
        return luasBumi;
    }

    public String getLuasBumiBeban() {
        return luasBumiBeban;
    }

    public String getNjop() {
        return njop;
    }

    public String getNjopBangunan() {
        return njopBangunan;
    }

    public String getNjopBangunanBeban() {
        return njopBangunanBeban;
    }

    public String getNjopBumi() {
        return njopBumi;
    }

    public String getNjopBumiBeban() {
        return njopBumiBeban;
    }

    public String getNjoptkp() {
        return njoptkp;
    }

    public String getNop() {
        return nop;
    }

    public String getPbbTerhutang() {
        return pbbTerhutang;
    }

    public String getPbbYangHarusDibayar() {
        return pbbYangHarusDibayar;
    }

    public String getQrisUrl() {
        return qrisUrl;
    }

    public String getTahunPajak() {
        return tahunPajak;
    }

    public String getTanggalJatuhTempo() {
        return tanggalJatuhTempo;
    }

    public String getTarif() {
        return tarif;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isQrisAllowed() {
        return isQrisAllowed;
    }
}
