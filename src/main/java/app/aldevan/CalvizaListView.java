package app.aldevan;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.List;

import calviza.result.CalvizaListState;

/**
 * Target for CalvizaListStateRenderer. onStateChanged is the entry point that hands each state to
 * it.
 */
public interface CalvizaListView {

    void showLoading(boolean loading);

    void showError(String message);

    void showItems(List<CalvizaItem> items);

    void onStateChanged(CalvizaListState state);
}
