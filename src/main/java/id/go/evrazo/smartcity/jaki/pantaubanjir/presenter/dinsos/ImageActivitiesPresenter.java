/*
 * Presenter contract: start or reload the fetch of an ImageActivitiesResponse, or show one passed
 * to updateGivenItem.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.ImageActivitiesResponse;

public interface ImageActivitiesPresenter {
    void start();
    void refresh();
    void updateGivenItem(ImageActivitiesResponse response);
}
