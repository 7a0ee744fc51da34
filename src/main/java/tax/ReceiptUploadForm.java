/*
 * Outgoing form whose setters fill fields that Gson writes under upper-case keys such as
 * TANGGAL_TRANSAKSI. It has no getters, so the values set here are read back only through
 * serialization.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class ReceiptUploadForm {
    @SerializedName("TANGGAL_TRANSAKSI")
    private String tanggalRransaksi;

    @SerializedName("NILAI_TRANSAKSI")
    private String nilaiTransaksi;

    @SerializedName("ALAMAT_TEMPAT")
    private String alamatTempat;

    /**
     * KOORDINAT is a single String, so the caller decides how a coordinate pair is joined into it.
     */
    @SerializedName("KOORDINAT")
    private String koordinat;

    @SerializedName("NOMOR_OBJEK_PAJAK")
    private String nomorObjekPajak;

    @SerializedName("NAMA_OBJEK_PAJAK")
    private String namaObjekPajak;

    @SerializedName("JENIS_PAJAK_ID")
    private String jenisPajakId;

    @SerializedName("NO_RESI")
    private String noResi;

    @SerializedName("NILAI_PAJAK")
    private String nilaiPajak;

    @SerializedName("NAMA_FILE")
    private String namaFile;

    /**
     * The setters accept any String, including null. Under Gson's default settings, a field left
     * null is omitted from the output rather than written as null.
     */
    public void setAlamatTempat(String alamatTempat) {
        this.alamatTempat = alamatTempat;
    }

    public void setJenisPajakId(String jenisPajakId) {
        this.jenisPajakId = jenisPajakId;
    }

    public void setKoordinat(String koordinat) {
        this.koordinat = koordinat;
    }

    public void setNamaFile(String namaFile) {
        this.namaFile = namaFile;
    }

    public void setNamaObjekPajak(String namaObjekPajak) {
        this.namaObjekPajak = namaObjekPajak;
    }

    public void setNilaiPajak(String nilaiPajak) {
        this.nilaiPajak = nilaiPajak;
    }

    public void setNilaiTransaksi(String nilaiTransaksi) {
        this.nilaiTransaksi = nilaiTransaksi;
    }

    public void setNoResi(String noResi) {
        this.noResi = noResi;
    }

    public void setNomorObjekPajak(String nomorObjekPajak) {
        this.nomorObjekPajak = nomorObjekPajak;
    }

    public void setTanggalRransaksi(String tanggalRransaksi) {
        this.tanggalRransaksi = tanggalRransaksi;
    }
}
