/*
 * Callbacks through which the category presenter shows the current list, the loading state and
 * error messages.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Category;

import java.util.List;

public interface NewReportCategoryView {

    void showCategory(List<Category> categories);

    void showProgress(boolean progress);

    void showError(String message);
}
