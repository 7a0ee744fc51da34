package tax;

import s9.c_2;

public class TableResponse {
    @c_2("error")
    private boolean error;

    @c_2("status")
    private int status;

    @c_2("data")
    private PeriodEntry[] data;

    @c_2("message")
    private String message;

    @c_2("recordsTotal")
    private int recordsTotal;

    @c_2("recordsFiltered")
    private int recordsFiltered;

    @c_2("length")
    private int length;

    /**
     * Returns null when the data key is absent. The int counters above default to 0 in the same
     * case.
     */
    public PeriodEntry[] getData() {
        return data;
    }

    /**
     * Each date comes as a display string plus a _yyyymmdd string. Only the _yyyymmdd forms and
     * the description have getters.
     */
    public static class PeriodEntry {
        @c_2("tanggalMulai")
        private String tanggalMulai;

        @c_2("tanggalMulai_yyyymmdd")
        private String tanggalMulaiYyyymmdd;

        @c_2("tanggalSelesai")
        private String tanggalSelesai;

        @c_2("tanggalSelesai_yyyymmdd")
        private String tanggalSelesaiYyyymmdd;

        @c_2("keterangan")
        private String keterangan;

        @c_2("message")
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
