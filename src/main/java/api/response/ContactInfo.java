/*
 * A read-only pair of name and address strings; both stay null unless filled from outside.
 */
package api.response;

public class ContactInfo {

    private String alamat;
    private String nama;

    public String getAddress() {
        return alamat;
    }

    public String getName() {
        return nama;
    }

}
