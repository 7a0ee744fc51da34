/*
 * Contract that CategoryStateRenderer drives and CategoryFragment implements; each method matches
 * one effect of a view-state.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.PilihKategoriLaporanViewState;

import java.util.List;

public interface CategoryView {

    void setLoading(boolean loading);

    void renderState(PilihKategoriLaporanViewState state);

    void showError(String error);

    void showSnackbar(String message);

    void showCategories(List<Category> categories);
}
