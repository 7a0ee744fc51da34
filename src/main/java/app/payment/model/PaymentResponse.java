/*
 * Gson model for a response whose "data" object holds an update period and an array of yearly
 * totals. The nested classes mirror the JSON nesting, and missing keys leave their fields null.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @SerializedName("data")
    private PaymentData data;

    public PaymentData getData() {
        return data;
    }

    public static class PaymentData {

        @SerializedName("nik")
        private String nik;

        @SerializedName("periode_update")
        private String periodeUpdate;

        @SerializedName("years")
        private YearlyPayment[] years;

        public String getPeriodeUpdate() {
            return periodeUpdate;
        }

        public YearlyPayment[] getYears() {
            return years;
        }

        /**
         * Keeps both the year and the amount as strings exactly as received.
         */
        public static class YearlyPayment {

            @SerializedName("tahun")
            private String tahun;

            @SerializedName("nominal")
            private String nominal;

            public String getNominal() {
                return nominal;
            }

            public String getTahun() {
                return tahun;
            }

        }
    }
}
