/*
 * Holds the registration reply as Gson fills it: an error flag, its message, and activation and
 * OTP flags that the OTP screen combines to pick its next step; id has no getter.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class JakGarderelRegistrasiResponse implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("error")
    private boolean error;

    @SerializedName("error_msg")
    private String error_msg;

    @SerializedName("aktivasi")
    private boolean aktivasi;

    @SerializedName("otp")
    private boolean otp;

    public String getErrorMsg() {
        return error_msg;
    }

    public boolean isAktivasi() {
        return aktivasi;
    }

    public boolean isError() {
        return error;
    }

    public boolean isOtp() {
        return otp;
    }
}
