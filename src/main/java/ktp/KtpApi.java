/*
 * Declares Retrofit POST endpoints: email check, OTP resend, OTP submission and registration under
 * /validasi-ktp-api/v1/garderel, plus a credential reset under /api/v1/account. The first four
 * methods take the Content-Type header as an argument, so every caller must supply it. Each method
 * returns a Call that sends nothing until it is executed or enqueued.
 */
package ktp;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import app.auth4.EmailUpdateRequest;

import app.payload.NikOtpPayload;
import app.payload.NikPayload;

import app.profile2.EmailHolder;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST.JakGarderelRegisRequest;

import retrofit2.Call;

public interface KtpApi {

    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path
     * segment in the base URL.
     */
    @POST("/validasi-ktp-api/v1/garderel/email")
    Call<GetVerifikasiIdGarderel> checkEmail(@Header("Content-Type") String contentType, @Body EmailHolder nik);

    @POST("/validasi-ktp-api/v1/garderel/resend-otp")
    Call<JakGarderelRegistrasiResponse> resendOtp(@Header("Content-Type") String contentType, @Body NikPayload nik);

    @POST("/validasi-ktp-api/v1/garderel/submit-otp")
    Call<JakGarderelRegistrasiResponse> submitOtp(@Header("Content-Type") String contentType, @Body NikOtpPayload niknyaOTP);

    @POST("/validasi-ktp-api/v1/garderel/registration")
    Call<JakGarderelRegistrasiResponse> register(@Header("Content-Type") String contentType, @Body JakGarderelRegisRequest request);

    @POST("/api/v1/account/credential/forgot")
    Call<JakGarderelRegistrasiResponse> forgotCredential(@Body EmailUpdateRequest emailnya);
}
