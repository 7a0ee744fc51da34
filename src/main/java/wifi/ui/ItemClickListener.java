/*
 * Callback that LocationListAdapter and SimpleLocationListAdapter call with the WifiArea of a
 * tapped row.
 */
package wifi.ui;

import app.wifi.model.WifiArea;

public interface ItemClickListener {

    void onItemSelected(WifiArea area);
}
