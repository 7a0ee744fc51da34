package app.aldevan;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

import java.util.List;

import calviza.result.CalvizaListResult;

/**
 * Contract for a calviza screen: show a list, show one detail, report an error message and toggle
 * the loading state.
 */
public interface CalvizaView {
    void showItems(List<CalvizaItem> items);

    void showDetail(CalvizaListResult data);

    void showError(String message);

    void setLoading(boolean isLoading);
}
