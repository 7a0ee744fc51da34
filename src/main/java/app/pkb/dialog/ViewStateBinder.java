/*
 * Maps one Result onto a StateView: the progress flag is always set, the photo only when data is
 * present, and the message only when there is an error.
 */
package app.pkb.dialog;

import app.model.Result;
import app.model.UpdateCheck;

public final class ViewStateBinder {

    /**
     * The data and error checks are independent. A result with both shows the photo and the
     * message, and one with neither changes only the loading flag.
     */
    public static void bind(StateView view, Result photoResult) {
        view.setLoading(photoResult.getProgress());

        if (photoResult.hasData()) {
            UpdateCheck photo = photoResult.getData();

            if (photo.getHasUpdate()) {
                view.showPhoto(photo.getUpdate());
            } else {
                view.hidePhoto();
            }
        }

        if (photoResult.hasError()) {
            view.showMessage(photoResult.getErrorMessage());
        }
    }
}
