package tax;

import s9.c_2;

public class PointsListResponse {
    @c_2("error")
    private boolean error;

    @c_2("status")
    private int status;

    @c_2("data")
    private PointsEntry[] data;

    @c_2("message")
    private String message;

    @c_2("recordsTotal")
    private int recordsTotal;

    @c_2("recordsFiltered")
    private int recordsFiltered;

    @c_2("length")
    private int length;

    public PointsEntry[] getData() {
        return data;
    }

    /**
     * Here the total arrives as a string. PointsResponse returns it as an Integer instead, so
     * totals from the two sources need conversion before comparing.
     */
    public static class PointsEntry {
        @c_2("nama")
        private String nama;

        @c_2("total_poin")
        private String totalPoin;

        @c_2("penggunaid")
        private String penggunaid;

        public String getNama() {
            return nama;
        }

        public String getTotalPoin() {
            return totalPoin;
        }
    }
}
