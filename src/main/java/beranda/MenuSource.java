/*
 * Shared contract for the network, memory and disk menu layers.
 */
package beranda;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.common.model.BerandaMenu;

public interface MenuSource {

    void load(Callback<BerandaMenu> callback);

    void clear();
}
