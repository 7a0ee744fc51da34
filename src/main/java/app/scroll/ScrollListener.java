/*
 * Receives scroll changes from an ObservableScrollView, with the current and previous scroll
 * values.
 */
package app.scroll;

import id.go.evrazo.smartcity.jaki.obnelor.util.scrollview.ObservableScrollView;

public interface ScrollListener {

    void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);

}
