/*
 * Routes the home screen's two states into HomeView. BeritaJakarta states drive setRefreshing,
 * showBerita and showEmpty, and event states drive setLoading, showEvents and showError. In each,
 * data and message are shown only when present.
 */
package app.event.ui2;

import app.model2.EventListState;
import app.model2.NewsListState;

public final class HomeBinder {

    public static void dispatchBeritaState(HomeView view, NewsListState data) {
        view.setRefreshing(data.isProgress());
        if (data.hasData()) {
            view.showBerita(data.getData());
        }
        if (data.hasMessage()) {
            view.showEmpty(data.getMessage());
        }
    }

    public static void dispatchEventState(HomeView view, EventListState data) {
        view.setLoading(data.isShowProgress());
        if (data.hasEvent()) {
            view.showEvents(data.getEvent());
        }
        if (data.hasError()) {
            view.showError(data.getErrorMessage());
        }
    }
}
