package app.pkb.dialog;

import app.model.Result;
import app.model.UpdateInfo;

/**
 * Receives the loading flag, an error message and the photo state that ViewStateBinder pushes from
 * a Result.
 */
public interface StateView {
    void setLoading(boolean loading);
    void showMessage(String errorMessage);
    void render(Result result);
    void hidePhoto();
    void showPhoto(UpdateInfo photo);
}
