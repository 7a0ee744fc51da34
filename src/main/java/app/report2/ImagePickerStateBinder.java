/*
 * Applies one ImagePickerState to an ImagePickerView: the loading flag is set every time, then the
 * data, the empty message and the error are passed to the view only through the state's consume
 * callbacks.
 */
package app.report2;

import app.picker2.ImagePickerState;

public final class ImagePickerStateBinder {

    public static void bindImagePickerState(ImagePickerView view, ImagePickerState state) {
        view.setLoading(state.isProgress());

        state.consumeData(imagePickerItems -> {
            view.showImages(imagePickerItems);
        });

        state.consumeNoImageMessage(message -> {
            view.showEmptyMessage(message);
        });

        state.consumeErrorMessage(errorMessage -> {
            view.showError(errorMessage);
        });
    }

}
