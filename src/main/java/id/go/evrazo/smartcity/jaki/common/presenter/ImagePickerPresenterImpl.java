/*
 * Loads the list of pickable images through the interactor and shows the images, a no-data message
 * for an empty list, or the interactor's error text. start draws the current progress state and
 * then refreshes. A loading flag turns refresh into a no-op while a load is pending, and both
 * callbacks clear it.
 */
package id.go.evrazo.smartcity.jaki.common.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.interactor.ImagePickerInteractor;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;
import id.go.evrazo.smartcity.jaki.common.view.ImagePickerView;

import java.util.List;

public class ImagePickerPresenterImpl implements ImagePickerPresenter {
    private Application application;
    private ImagePickerView view;
    private ImagePickerInteractor interactor;

    private boolean loading;

    public ImagePickerPresenterImpl(Application application, ImagePickerView view, ImagePickerInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
        refresh();
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }
        updateProgress(true);

        interactor.getImageList(new ListInteractorListener<ImagePickerItem>() {
            @Override
            public void onSuccess(List<ImagePickerItem> data, String errorMessage) {
                // A successful but empty list is shown like no data, with the no-data resource
                // string; the errorMessage argument is not used here.
                if (data.size() > 0)
                    view.showImage(data);
                else
                    view.showEmptyMessage(application.getString(R.string.info_no_data));

                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showEmptyMessage(message);
            }
        });
    }

    private void updateProgress(boolean value) {
        loading = value;
        view.showProgress(loading);
    }
}
