/*
 * Write-only payment request with a reference, a username and password, and twenty-two numbered
 * reserved String slots, matching PaymentOtpRequest without the OTP token. Each setter stores its
 * argument as given, and the class has no getters or toString, so nothing in it reads the values
 * back. Unset fields stay null and repeated calls to a setter keep the last value.
 */
package obnelor.payment;

public class PaymentRequest {
    /**
     * Reference identifying the payment, stored as a plain String with no format check.
     */
    private String reference;
    /**
     * Username and password are set separately, and the class does not require either before use.
     */
    private String username;
    private String password;
    /**
     * reserved1 to reserved22 are plain, independent String slots whose meaning is not defined
     * within this class.
     */
    private String reserved1;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    private String reserved5;
    private String reserved6;
    private String reserved7;
    private String reserved8;
    private String reserved9;
    private String reserved10;
    private String reserved11;
    private String reserved12;
    private String reserved13;
    private String reserved14;
    private String reserved15;
    private String reserved16;
    private String reserved17;
    private String reserved18;
    private String reserved19;
    private String reserved20;
    private String reserved21;
    private String reserved22;

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Each reserved setter writes only the slot with its own number, and it stores null or empty
     * strings unchanged.
     */
    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }

    public void setReserved5(String reserved5) {
        this.reserved5 = reserved5;
    }

    public void setReserved6(String reserved6) {
        this.reserved6 = reserved6;
    }

    public void setReserved7(String reserved7) {
        this.reserved7 = reserved7;
    }

    public void setReserved8(String reserved8) {
        this.reserved8 = reserved8;
    }

    public void setReserved9(String reserved9) {
        this.reserved9 = reserved9;
    }

    public void setReserved10(String reserved10) {
        this.reserved10 = reserved10;
    }

    public void setReserved11(String reserved11) {
        this.reserved11 = reserved11;
    }

    public void setReserved12(String reserved12) {
        this.reserved12 = reserved12;
    }

    public void setReserved13(String reserved13) {
        this.reserved13 = reserved13;
    }

    public void setReserved14(String reserved14) {
        this.reserved14 = reserved14;
    }

    public void setReserved15(String reserved15) {
        this.reserved15 = reserved15;
    }

    public void setReserved16(String reserved16) {
        this.reserved16 = reserved16;
    }

    public void setReserved17(String reserved17) {
        this.reserved17 = reserved17;
    }

    public void setReserved18(String reserved18) {
        this.reserved18 = reserved18;
    }

    public void setReserved19(String reserved19) {
        this.reserved19 = reserved19;
    }

    public void setReserved20(String reserved20) {
        this.reserved20 = reserved20;
    }

    public void setReserved21(String reserved21) {
        this.reserved21 = reserved21;
    }

    /**
     * Last of the twenty-two reserved setters.
     */
    public void setReserved22(String reserved22) {
        this.reserved22 = reserved22;
    }

}
