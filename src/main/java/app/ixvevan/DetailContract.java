package app.ixvevan;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;

import app.ui.model.DetailUiState;
import app.ui.model.PlaceDetail;

/**
 * Detail state of one point, fetched by the point's id.
 */
public interface DetailContract {
    LiveData<DetailUiState> getState();

    void requestDetail(String pointId);

    void whenDetailReady(Consumer<PlaceDetail> consumer);
}
