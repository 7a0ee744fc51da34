/*
 * Callbacks the presenter uses to draw the list, report an error message and toggle the progress
 * spinner.
 */
package id.go.evrazo.smartcity.jaki.collaboration.view;

import id.go.evrazo.smartcity.jaki.collaboration.model.CollaborationItem;

import java.util.List;

public interface CollaborationView {
    void show(List<CollaborationItem> data);

    void showMessage(String message);

    void showProgress(boolean show);
}
