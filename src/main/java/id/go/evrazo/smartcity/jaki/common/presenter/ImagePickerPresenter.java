/*
 * Contract for the image picker presenter: start shows the state and loads, and refresh reloads.
 */
package id.go.evrazo.smartcity.jaki.common.presenter;

public interface ImagePickerPresenter {
    void start();

    void refresh();
}
