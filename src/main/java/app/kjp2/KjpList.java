/*
 * Pairs a list of KjpItem with a last-update string. Both are stored as given and returned by
 * reference.
 */
package app.kjp2;

import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;

import java.util.List;

public class KjpList {
    private List<KjpItem> list;
    private String lastUpdate;

    public KjpList(List<KjpItem> list, String lastUpdate) {
        this.list = list;
        this.lastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<KjpItem> getList() {
        return list;
    }
}
