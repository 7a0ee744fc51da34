/*
 * Response body pairing a list of notification items in data with list metadata in meta, both
 * exposed through getters.
 */
package notification;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;

import java.util.List;

public class NotifListEnvelope {
    private List<NotifItem> data;
    private ServiceListMeta meta;

    public List<NotifItem> getData() {
        return data;
    }

    public ServiceListMeta getMeta() {
        return meta;
    }
}
