/*
 * Callbacks that WifiListRenderer drives to draw the wifi category list.
 */
package app.wifi.ui;

import java.util.List;

import app.wifi.model.CategoryListState;
import app.wifi.model.WifiCategory;

public interface WifiListView {
    void renderState(CategoryListState state);
    void setLoading(boolean loading);
    void showMessage(String message);
    void showItems(List<WifiCategory> wifiCategories);
}
