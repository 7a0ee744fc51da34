/*
 * Contract through which StructSearchDispatcher drives the search screen; renderState is the entry
 * point and the other three are the dispatcher's targets.
 */
package app.reward.ui;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;

import java.util.List;

import app.reward.state.StructSourceResult;

public interface StructSearchView {

    void showItems(List<StructSourceItem> items, boolean hasNext);

    void setLoading(boolean display);

    void showInfoDialog(String error);

    void renderState(StructSourceResult state);


}
