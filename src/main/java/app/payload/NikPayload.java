package app.payload;

/**
 * Request body that carries only a NIK, sent to ask for a new OTP.
 */
public class NikPayload {
    private String nik;

    public void setNik(String nik) {
        this.nik = nik;
    }
}
