package tax;

import s9.c_2;

/**
 * This is a write-only form. Each field stays null until its setter runs, and the keys are
 * upper-case.
 */
public class ReceiptUploadForm {
    @c_2("TANGGAL_TRANSAKSI")
    private String tanggalRransaksi;

    @c_2("NILAI_TRANSAKSI")
    private String nilaiTransaksi;

    @c_2("ALAMAT_TEMPAT")
    private String alamatTempat;

    /**
     * The coordinate is sent as a single string, so its format is fixed by whoever calls
     * setKoordinat.
     */
    @c_2("KOORDINAT")
    private String koordinat;

    @c_2("NOMOR_OBJEK_PAJAK")
    private String nomorObjekPajak;

    @c_2("NAMA_OBJEK_PAJAK")
    private String namaObjekPajak;

    @c_2("JENIS_PAJAK_ID")
    private String jenisPajakId;

    @c_2("NO_RESI")
    private String noResi;

    /**
     * Amounts are strings here as well, so the caller does any formatting before setting them.
     */
    @c_2("NILAI_PAJAK")
    private String nilaiPajak;

    @c_2("NAMA_FILE")
    private String namaFile;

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

    /**
     * The setter name matches the field spelling. Renaming one without the other breaks callers
     * that use this setter.
     */
    public void setTanggalRransaksi(String tanggalRransaksi) {
        this.tanggalRransaksi = tanggalRransaksi;
    }
}
