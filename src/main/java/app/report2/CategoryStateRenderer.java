/*
 * Turns one category view-state into calls on a CategoryView. The loading flag is applied for
 * every state, and then at most one event action is chosen by the state's kind.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.PilihKategoriLaporanViewState;

public final class CategoryStateRenderer {

    public static void renderCategoryState(CategoryView view, PilihKategoriLaporanViewState state) {
        view.setLoading(state.isProgress());

        // Handle events
        switch (state.getState()) {
            case REQUEST_LIST_KATEGORI: {
                view.showCategories(state.getListKategori());

                break;
            }
            case SNACK_MESSAGE: {
                view.showSnackbar(state.getMessage());

                break;
            }
            case ERROR_MESSAGE: {
                view.showError(state.getMessage());

                break;
            }
        }
    }

}
