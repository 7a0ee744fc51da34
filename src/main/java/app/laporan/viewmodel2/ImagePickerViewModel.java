/*
 * Loads picker images from a data source and turns the outcome into an ImagePickerState for the
 * view. start calls loadImages only while no state exists yet, so a screen that is recreated
 * reuses the earlier result. loadImages stores the loading state at once and ignores calls while a
 * progress state is current. An empty list and a load error both end in the no-image state: the
 * first with a string resource, the second with the source's message.
 */
package app.laporan.viewmodel2;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.image.options.StyleIds;
import app.picker2.ImagePickerState;
import app.report8.ImagePickerDataSource;
import app.report8.ImagePickerRepository;
import app.service.ListCallback;
import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.List;

public class ImagePickerViewModel extends AndroidViewModel implements ImagePickerContract {

    private final ImagePickerDataSource service;
    private final MutableLiveData<ImagePickerState> state = new MutableLiveData<>();

    public ImagePickerViewModel(Application app) {
        this(app, new ImagePickerRepository(app));
    }

    public ImagePickerViewModel(Application app, ImagePickerDataSource service) {
        super(app);
        this.service = service;
    }

    /**
     * A null state, before any load, counts as not loading.
     */
    private boolean isLoading() {
        ImagePickerState curr = state.getValue();
        return curr != null && curr.isProgress();
    }

    @Override
    public LiveData<ImagePickerState> getState() {
        return state;
    }

    @Override
    public void loadImages() {
        if (isLoading()) return;

        // setValue makes the progress state current immediately, so a repeated call returns at the
        // isLoading check.
        state.setValue(ImagePickerState.loading());
        service.loadImages(new ListCallback<ImagePickerItem>() {

            @Override
            public void onSuccess(List<ImagePickerItem> items) {
                // Zero items map to the no-image message rather than to an empty data state.
                if (items.size() > 0) {
                    state.postValue(ImagePickerState.withData(items));
                } else {
                    state.postValue(ImagePickerState.withNoImageMessage(getApplication().getString(R.string.no_image_message)));
                }
            }

            @Override
            public void onError(String message) {
                state.postValue(ImagePickerState.withNoImageMessage(message));
            }
        });
    }

    @Override
    public void start() {
        if (state.getValue() == null) {
            loadImages();
        }
    }
}
