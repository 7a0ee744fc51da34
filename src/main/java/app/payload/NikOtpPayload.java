package app.payload;

/**
 * Request body that carries a NIK with the OTP code typed for it.
 */
public class NikOtpPayload {
    private String nik;
    private String otp;

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
