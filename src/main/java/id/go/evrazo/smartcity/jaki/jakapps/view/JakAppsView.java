package id.go.evrazo.smartcity.jaki.jakapps.view;

import id.go.evrazo.smartcity.jaki.jakapps.model.AppItem;

import java.util.List;

/**
 * Callbacks the presenter uses to show the list, an error message and the loading state.
 */
public interface JakAppsView {
    void show(List<AppItem> list);

    void showMessage(String message);

    void showProgress(boolean loading);
}
