/*
 * Display callbacks that a PBB list screen implements; PbbStateRenderer drives the first four from
 * a PbbItemsResult.
 */
package app.pbb.ui;

import app.pbb.result.PbbItemsResult;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import java.util.List;

public interface PbbView {

    void showEmptyState();

    void setLoading(boolean state);

    void showError(String erroMessage);

    void showItems(List<PbbItem> dataList);

    void renderState(PbbItemsResult state);

}
