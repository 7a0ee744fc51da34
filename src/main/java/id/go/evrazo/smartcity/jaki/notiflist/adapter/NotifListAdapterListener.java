/*
 * Callbacks from NotifListAdapter: item clicks through AdapterListener, the long press that starts
 * selection mode, and each change to the selection.
 */
package id.go.evrazo.smartcity.jaki.notiflist.adapter;

import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

public interface NotifListAdapterListener extends AdapterListener<NotifItem> {
    void onSelectionModeStart();
    void onSelectionItemChanges();
}
