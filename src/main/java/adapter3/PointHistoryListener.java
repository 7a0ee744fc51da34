/*
 * Callbacks that PointHistoryAdapter invokes for header, view-all footer and history-row taps.
 */
package adapter3;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

public interface PointHistoryListener {

    void onHeaderClick();

    void onViewAllClick();

    void onHistoryItemClick(PointHistoryItem item);

}
