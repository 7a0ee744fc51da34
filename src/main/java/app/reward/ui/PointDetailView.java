/*
 * Callbacks that PointDetailDispatcher uses to drive a point-detail screen: loading state, loaded
 * detail, raw results and info dialogs.
 */
package app.reward.ui;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointDetail;

import app.reward.state.PointDetailResult;

public interface PointDetailView {
    void showLoading(boolean visible);

    void showDetail(PointDetail pointDetail);

    void onStateChanged(PointDetailResult res);

    void showInfoDialog(String message);
}
