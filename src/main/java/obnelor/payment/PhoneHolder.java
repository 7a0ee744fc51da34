/*
 * Mutable holder for one phone number String with a getter and setter.
 */
package obnelor.payment;

public class PhoneHolder {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
