/*
 * Exposes image picker state, a first-time start, and an explicit image load.
 */
package app.laporan.viewmodel2;

import androidx.lifecycle.LiveData;

import app.picker2.ImagePickerState;

public interface ImagePickerContract {

    LiveData<ImagePickerState> getState();

    void start();

    void loadImages();
}
