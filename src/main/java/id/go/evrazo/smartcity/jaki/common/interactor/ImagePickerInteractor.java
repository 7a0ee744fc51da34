/*
 * Loads candidate images for a picker and returns them as a list through a listener.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

public interface ImagePickerInteractor {
    void getImageList(ListInteractorListener<ImagePickerItem> listener);
}
