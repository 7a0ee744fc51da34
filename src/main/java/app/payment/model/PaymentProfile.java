/*
 * Gson model for a payment profile: identity fields plus one year and its monthly amounts, each
 * read from the JSON key named in its SerializedName annotation. Fields are only read through
 * getters, and any key absent from the JSON leaves its field null, including the months array.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

public class PaymentProfile {

    @SerializedName("avatar_url")
    private String avatarUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("nik")
    private String nik;

    @SerializedName("PSNOKA")
    private String psnoka;

    @SerializedName("months")
    private MonthlyPayment[] months;

    @SerializedName("years")
    private String year;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getNik() {
        return nik;
    }

    public String getPsnoka() {
        return psnoka;
    }

    public MonthlyPayment[] getMonths() {
        return months;
    }

    public String getYear() {
        return year;
    }

    /**
     * Keeps the amount as text, so a caller that needs a number must parse nominal itself.
     */
    public static class MonthlyPayment {

        @SerializedName("month")
        private String month;

        @SerializedName("nominal")
        private String nominal;

        public String getMonth() {
            return month;
        }

        public String getNominal() {
            return nominal;
        }
    }

}
