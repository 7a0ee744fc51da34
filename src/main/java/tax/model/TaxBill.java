/*
 * Gson model for one tax bill, with its identifiers, object details, amounts, payment method and
 * dates. The getters expose only some of the fields.
 */
package tax.model;

import com.google.gson.annotations.SerializedName;

public class TaxBill {

    /**
     * The "kd_bayar" key fills this field, while "kodebayar" fills a different field further down,
     * so the two stay apart and which one is set depends on the response.
     */
    @SerializedName("kd_bayar")
    private String kdBayar;

    @SerializedName("ket_kdbayar")
    private String ketKdbayar;

    private String nopd;

    @SerializedName("no_skpd")
    private String noSkpd;

    private String kode;

    private String userid;

    @SerializedName("nama_objek")
    private String namaObjek;

    @SerializedName("alamat_objek")
    private String alamatObjek;

    private String thnpajak;

    private String jenispajak;

    private String jenispajakid;

    private String carabayarid;

    /**
     * A nested PaymentMethod2 object, kept apart from the plain carabayarid string above.
     */
    private PaymentMethod2 carabayar;

    private String masapajak;

    /**
     * The amount fields are held as strings, so the server's formatting is kept as is and the code
     * does no arithmetic on them.
     */
    private String nilai;

    private String pokok;

    private String sanksi;

    private String denda;

    private String bunga;

    @SerializedName("kd_pengesahan")
    private String kdPengesahan;

    @SerializedName("creation_date")
    private DateInfo creationDate;

    /**
     * The Java name expireDate maps to the JSON key "expiry_date".
     */
    @SerializedName("expiry_date")
    private DateInfo expireDate;

    private String kodebayar;

    public String getAlamatObjek() {
        return alamatObjek;
    }

    public PaymentMethod2 getCarabayar() {
        return carabayar;
    }

    public DateInfo getExpireDate() {
        return expireDate;
    }

    public String getJenispajak() {
        return jenispajak;
    }

    public String getKetKdbayar() {
        return ketKdbayar;
    }

    public String getMasapajak() {
        return masapajak;
    }

    public String getNamaObjek() {
        return namaObjek;
    }

    public String getNilai() {
        return nilai;
    }

    public String getNoSkpd() {
        return noSkpd;
    }

    public String getNopd() {
        return nopd;
    }

    public String getThnpajak() {
        return thnpajak;
    }
}
