/*
 * Abstraction for loading pickable images asynchronously into a ListCallback.
 */
package app.report8;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import app.service.ListCallback;

public interface ImagePickerDataSource {

    void loadImages(ListCallback<ImagePickerItem> callback);

}
