/*
 * Envelope for the detail reply: a status flag plus one PbbDetail2, which is null when the JSON
 * has no data object.
 */
package app.pbb2;

public class PbbDetailResponse {

    private PbbDetail2 data;
    private boolean status;

    public PbbDetail2 getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
