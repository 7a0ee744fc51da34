/*
 * Callbacks that ViewDispatcher drives from a resident detail state, covering data, empty, error
 * and loading.
 */
package app.profile4;

import dortelix.DortelixResidentData;

public interface ProfileView {
    void showDetail(DortelixResidentData data);
    void showEmpty();
    void showError(String message);
    void setLoading(boolean loading);
}
