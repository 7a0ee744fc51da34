package tax;

import s9.c_2;

public class MaskedUserListResponse {
    @c_2("error")
    private boolean error;

    @c_2("status")
    private int status;

    @c_2("data")
    private MaskedUserEntry[] data;

    @c_2("message")
    private String message;

    @c_2("recordsTotal")
    private int recordsTotal;

    @c_2("recordsFiltered")
    private int recordsFiltered;

    @c_2("length")
    private int length;

    public MaskedUserEntry[] getData() {
        return data;
    }

    /**
     * Each row carries both the plain and the masked name, plus the points as a string. The caller
     * chooses which name to show.
     */
    public static class MaskedUserEntry {
        @c_2("nama_masking")
        private String namaMasking;

        @c_2("jumlah_poin")
        private String jumlahPoin;

        @c_2("nama")
        private String nama;

        @c_2("tanggal_submit_terbaru")
        private String tanggalSubmitTerbaru;

        @c_2("rn")
        private String rn;

        @c_2("penggunaid")
        private String penggunaid;

        public String getJumlahPoin() {
            return jumlahPoin;
        }

        public String getNama() {
            return nama;
        }

        public String getNamaMasking() {
            return namaMasking;
        }
    }
}
