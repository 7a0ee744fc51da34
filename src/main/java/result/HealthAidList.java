/*
 * Pairs a list of yearly health aid items with a last-update string, holding both as given without
 * copying.
 */
package result;

import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanYearItem;

import java.util.List;

public class HealthAidList {

    private List<BantuanKesehatanYearItem> list;
    private String lastUpdate;

    /**
     * Either argument may be null; nothing here checks.
     */
    public HealthAidList(List<BantuanKesehatanYearItem> list,
                         String lastUpdate){
        this.list = list;
        this.lastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<BantuanKesehatanYearItem> getList() {
        return list;
    }
}
