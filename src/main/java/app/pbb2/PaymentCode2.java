package app.pbb2;

public class PaymentCode2 {

    /**
     * Both spellings are declared so that Gson fills whichever key the server sends.
     */
    private String kodebayar;
    private String kodeBayar;
    private DateInfo expiryDate;
    private DateInfo creationDate;

    // The payment code may arrive under either spelling; the camel-case one wins.
    public String getKodeBayar() {
        if (kodeBayar != null) {
            return kodeBayar;
        }
        return kodebayar;
    }

    public DateInfo getCreationDate() {
        return creationDate;
    }

    public DateInfo getExpiryDate() {
        return expiryDate;
    }
}
