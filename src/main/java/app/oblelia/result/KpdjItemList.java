/*
 * Holds a list of KpdjItem with its lastUpdate string; the constructor stores both references as
 * given, and the getters return them unchanged.
 */
package app.oblelia.result;

import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

import java.util.List;

public class KpdjItemList {

    private List<KpdjItem> list;
    private String lastUpdate;

    public KpdjItemList(List<KpdjItem> list, String lastUpdate) {
        this.list = list;
        this.lastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<KpdjItem> getItems() {
        return list;
    }
}
