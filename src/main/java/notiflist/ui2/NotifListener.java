/*
 * Callbacks the notification adapter uses for taps, selection start and selection changes.
 */
package notiflist.ui2;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import app.picker.ItemClickListener;

public interface NotifListener extends ItemClickListener<NotifItem> {

    void onSelectionStarted();

    void refreshSelection();
}
