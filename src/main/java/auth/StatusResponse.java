package auth;

import s9.c_2;

public class StatusResponse {
    @c_2("status")
    private boolean status;

    @c_2("data")
    private TaxpayerProfile data;

    /**
     * Returns null when the body carried no data object.
     */
    public TaxpayerProfile getData() {
        return data;
    }

    /**
     * The getters use English names but return the fields read under the annotated keys. Each is
     * null when its key is absent.
     */
    public static class TaxpayerProfile {
        @c_2("npwp")
        private String npwp;

        @c_2("alamat")
        private String alamat;

        @c_2("jeniswp")
        private String jeniswp;

        @c_2("nohp")
        private String nohp;

        @c_2("noktp")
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
