/*
 * Wraps the list of reward items returned as data.
 */
package app.geojson;

import java.util.List;

public class RewardList {
    private List<RewardItem> data;

    public List<RewardItem> getData() {
        return data;
    }
}
