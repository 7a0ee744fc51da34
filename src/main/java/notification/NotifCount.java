/*
 * Holds a notification total, which stays 0 if nothing ever sets it.
 */
package notification;

public class NotifCount {
    private int total;

    public int getTotal() {
        return total;
    }
}
