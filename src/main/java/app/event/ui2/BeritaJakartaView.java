/*
 * Callbacks through which BeritaJakartaBinder drives the screen: a state entry point, plus item,
 * error and refreshing display.
 */
package app.event.ui2;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import java.util.List;

import app.model2.NewsListState;

public interface BeritaJakartaView {
    void showState(NewsListState data);
    void showItems(List<BeritaJakarta> data);
    void showError(String message);
    void setRefreshing(boolean refreshing);
}
