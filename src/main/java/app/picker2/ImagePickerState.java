/*
 * Immutable snapshot of an image picker screen: a loading flag plus an item list, a no-image
 * message or an error message. The factories fill at most one of the three optional parts. Callers
 * read each optional part through its consume method, which runs the consumer only when that part
 * is non-null.
 */
package app.picker2;

import androidx.core.util.Consumer;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.List;

public class ImagePickerState {
    private final List<ImagePickerItem> data;
    private final String noImageMessage;
    private final boolean progress;
    private final String errorMessage;

    public static ImagePickerState loading() {
        return new ImagePickerState(null, true, null, null);
    }

    public static ImagePickerState withData(List<ImagePickerItem> list) {
        return new ImagePickerState(list, false, null, null);
    }

    public static ImagePickerState withNoImageMessage(String noImageMessage) {
        return new ImagePickerState(null, false, noImageMessage, null);
    }

    /**
     * The argument order is data, progress, noImageMessage, errorMessage, which differs from the
     * field order. errorMessage can only be set here, since no factory passes one.
     */
    public ImagePickerState(List<ImagePickerItem> data,
                            boolean progress,
                            String noImageMessage,
                            String errorMessage) {
        this.data = data;
        this.noImageMessage = noImageMessage;
        this.errorMessage = errorMessage;
        this.progress = progress;
    }

    public void consumeData(Consumer<List<ImagePickerItem>> consumer) {
        if (data != null) {
            consumer.accept(data);
        }
    }

    public void consumeNoImageMessage(Consumer<String> consumer) {
        if (noImageMessage != null) {
            consumer.accept(noImageMessage);
        }
    }

    public void consumeErrorMessage(Consumer<String> consumer) {
        if (errorMessage != null) {
            consumer.accept(errorMessage);
        }
    }

    public boolean isProgress() {
        return progress;
    }
}
