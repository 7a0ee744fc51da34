/*
 * List reply in the shared envelope shape whose entries describe periods. Each date key appears
 * both in a plain form and in a _yyyymmdd form, all kept as text.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class TableResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private PeriodEntry[] data;

    @SerializedName("message")
    private String message;

    @SerializedName("recordsTotal")
    private int recordsTotal;

    @SerializedName("recordsFiltered")
    private int recordsFiltered;

    @SerializedName("length")
    private int length;

    public PeriodEntry[] getData() {
        return data;
    }

    public static class PeriodEntry {
        @SerializedName("tanggalMulai")
        private String tanggalMulai;

        /**
         * Only the _yyyymmdd forms have getters. When their values follow the layout the key
         * names, String.compareTo orders them by date without any parsing.
         */
        @SerializedName("tanggalMulai_yyyymmdd")
        private String tanggalMulaiYyyymmdd;

        @SerializedName("tanggalSelesai")
        private String tanggalSelesai;

        @SerializedName("tanggalSelesai_yyyymmdd")
        private String tanggalSelesaiYyyymmdd;

        /**
         * The keterangan value is exposed as given and is null when absent.
         */
        @SerializedName("keterangan")
        private String keterangan;

        /**
         * Each entry has its own message key besides the envelope's, and neither one has a getter.
         */
        @SerializedName("message")
        private String message;

        public String getKeterangan() {
            return keterangan;
        }

        public String getTanggalMulaiYyyymmdd() {
            return tanggalMulaiYyyymmdd;
        }

        public String getTanggalSelesaiYyyymmdd() {
            return tanggalSelesaiYyyymmdd;
        }
    }
}
