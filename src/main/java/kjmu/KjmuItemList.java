/*
 * Pairs a list of KjmuItem with its last-update text; both are stored by reference and returned as
 * given, with no null checks.
 */
package kjmu;

import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

import java.util.List;

public class KjmuItemList {
    private List<KjmuItem> list;
    private String lastUpdate;

    public KjmuItemList(List<KjmuItem> list, String lastUpdate) {
        this.list = list;
        this.lastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<KjmuItem> getList() {
        return list;
    }
}
