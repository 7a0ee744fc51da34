/*
 * Contract that ImagePickerStateBinder drives and ImagePickerFragment implements; each method
 * matches one part of an ImagePickerState.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.List;

import app.picker2.ImagePickerState;

public interface ImagePickerView {

    void setLoading(boolean loading);

    void renderState(ImagePickerState state);

    void showImages(List<ImagePickerItem> imageItems);

    void showEmptyMessage(String message);

    void showError(String error);
}
