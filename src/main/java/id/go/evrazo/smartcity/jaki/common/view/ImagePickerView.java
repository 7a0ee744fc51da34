/*
 * Callbacks the image picker uses to show images, an empty-state text, a message, or progress.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.List;

public interface ImagePickerView {
  void showImage(List<ImagePickerItem> items);

  void showEmptyMessage(String emptyMessage);

  void showMessage(String message);

  void showProgress(boolean show);
}
