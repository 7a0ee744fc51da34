/*
 * Wraps a single phone number string with a getter and setter.
 */
package app.ambulance;

public class PhoneContact {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
