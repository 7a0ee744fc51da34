/*
 * Returns true when a non-null notification's content contains a fixed Indonesian phrase; a null
 * item gives false.
 */
package app.notification;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

public class NotifMoveChecker {

    public static boolean isMovedToAccount(NotifItem item) {
        if (item == null) {
            return false;
        }
        return item.getContent().contains("berhasil dipindahkan ke akun");
    }

}
