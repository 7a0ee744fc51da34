/*
 * Gson target for a status reply whose data object holds one taxpayer profile. Only the profile is
 * exposed, and its getters give English names to keys such as alamat, jeniswp and nohp.
 */
package auth;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when the reply has no data key, so callers of getData() must check for null
     * before using it.
     */
    @SerializedName("data")
    private TaxpayerProfile data;

    public TaxpayerProfile getData() {
        return data;
    }

    /**
     * Each field maps one JSON key, and every value is kept as a String with no checks on format.
     */
    public static class TaxpayerProfile {
        @SerializedName("npwp")
        private String npwp;

        @SerializedName("alamat")
        private String alamat;

        @SerializedName("jeniswp")
        private String jeniswp;

        @SerializedName("nohp")
        private String nohp;

        @SerializedName("noktp")
        private String noktp;

        public String getAddress() {
            return alamat;
        }

        public String getTaxpayerType() {
            return jeniswp;
        }

        public String getPhone() {
            return nohp;
        }

        public String getIdCardNumber() {
            return noktp;
        }

        public String getTaxId() {
            return npwp;
        }
    }
}
