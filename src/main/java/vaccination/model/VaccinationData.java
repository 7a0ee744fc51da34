/*
 * Holds one JSON object that Gson maps onto private fields by the key in each @SerializedName,
 * with no setters or constructor logic, so values come only from parsing. All fields are strings
 * except the booleans for vaksin_booster and vaksin_booster_2. Several keys come in numbered sets
 * from 1 to 4, such as nama_lokasi_vaksinasi_N and tanggal_vaksin_N_format, and plain getters
 * return the parsed values as stored.
 */
package vaccination.model;

import com.google.gson.annotations.SerializedName;

public class VaccinationData {
    /**
     * The JSON key in the annotation, not the field name, decides the mapping; renaming the field
     * is harmless, but changing the string stops that value from being read.
     */
    @SerializedName("jenis_dosis")
    private String jenisDosis;

    @SerializedName("jenis_dosis_booster")
    private String jenisDosisBooster;

    @SerializedName("jenis_dosis_booster_2")
    private String jenisDosisBooster2;

    @SerializedName("kode_tiket_3")
    private String kodeTiket3;

    @SerializedName("kode_tiket_4")
    private String kodeTiket4;

    /**
     * value = "nama" is the same as the single-argument form used elsewhere; no alternate keys are
     * listed, so only this exact key fills the field.
     */
    @SerializedName(value = "nama")
    private String nama;

    @SerializedName(value = "ktp_dki")
    private String ktpDki;

    @SerializedName("nama_lokasi_vaksinasi_1")
    private String namaLokasiVaksinasi1;

    @SerializedName("nama_lokasi_vaksinasi_2")
    private String namaLokasiVaksinasi2;

    @SerializedName("nama_lokasi_vaksinasi_3")
    private String namaLokasiVaksinasi3;

    @SerializedName("nama_lokasi_vaksinasi_4")
    private String namaLokasiVaksinasi4;

    @SerializedName("nik")
    private String nik;

    @SerializedName("status_vaksin")
    private String statusVaksin;

    /**
     * Each numbered tanggal_vaksin key has a matching _format key parsed into its own field; the
     * getters below return the _format values.
     */
    @SerializedName("tanggal_vaksin_1")
    private String tanggalVaksin1;

    @SerializedName("tanggal_vaksin_1_format")
    private String tanggalVaksin1Format;

    @SerializedName("tanggal_vaksin_2")
    private String tanggalVaksin2;

    @SerializedName("tanggal_vaksin_2_format")
    private String tanggalVaksin2Format;

    @SerializedName("tanggal_vaksin_3")
    private String tanggalVaksin3;

    @SerializedName("tanggal_vaksin_3_format")
    private String tanggalVaksin3Format;

    @SerializedName("tanggal_vaksin_4")
    private String tanggalVaksin4;

    @SerializedName("tanggal_vaksin_4_format")
    private String tanggalVaksin4Format;

    @SerializedName("type_vaksin")
    private String typeVaksin;

    /**
     * A missing or null key leaves a primitive boolean at false, so false cannot tell an absent
     * key from an explicit false.
     */
    @SerializedName("vaksin_booster")
    private boolean vaksinBooster;

    @SerializedName("vaksin_booster_2")
    private boolean vaksinBooster2;

    @SerializedName("vaksin_booster_status")
    private String vaksinBoosterStatus;

    @SerializedName("vaksin_booster_status_2")
    private String vaksinBoosterStatus2;

    @SerializedName("warna_vaksin")
    private String warnaVaksin;

    @SerializedName("message_1")
    private String message1;

    @SerializedName("message_2")
    private String message2;

    @SerializedName("message_3")
    private String message3;

    @SerializedName("message_4")
    private String message4;

    @SerializedName("jam_vaksin_1")
    private String jamVaksin1;

    @SerializedName("jam_vaksin_2")
    private String jamVaksin2;

    @SerializedName("jam_vaksin_3")
    private String jamVaksin3;

    @SerializedName("jam_vaksin_4")
    private String jamVaksin4;

    /**
     * String getters return the stored value unchanged, which is null when the key was absent or
     * null in the JSON, so callers must check before use.
     */
    public String getJenisDosis() {
        return jenisDosis;
    }

    public String getJenisDosisBooster() {
        return jenisDosisBooster;
    }

    public String getJenisDosisBooster2() {
        return jenisDosisBooster2;
    }

    public String getNama() {
        return nama;
    }

    public String getNamaLokasiVaksinasi1() {
        return namaLokasiVaksinasi1;
    }

    public String getNamaLokasiVaksinasi2() {
        return namaLokasiVaksinasi2;
    }

    public String getNamaLokasiVaksinasi3() {
        return namaLokasiVaksinasi3;
    }

    public String getNamaLokasiVaksinasi4() {
        return namaLokasiVaksinasi4;
    }

    public String getNik() {
        return nik;
    }

    public String getStatusVaksin() {
        return statusVaksin;
    }

    public String getTanggalVaksin1Format() {
        return tanggalVaksin1Format;
    }

    public String getTanggalVaksin2Format() {
        return tanggalVaksin2Format;
    }

    public String getTanggalVaksin3Format() {
        return tanggalVaksin3Format;
    }

    public String getTanggalVaksin4Format() {
        return tanggalVaksin4Format;
    }

    public String getTypeVaksin() {
        return typeVaksin;
    }

    public String getVaksinBoosterStatus() {
        return vaksinBoosterStatus;
    }

    public String getVaksinBoosterStatus2() {
        return vaksinBoosterStatus2;
    }

    public String getWarnaVaksin() {
        return warnaVaksin;
    }

    /**
     * Boolean getters use the is prefix and report false when the key was missing.
     */
    public boolean isVaksinBooster() {
        return vaksinBooster;
    }

    public boolean isVaksinBooster2() {
        return vaksinBooster2;
    }
}
