/*
 * Loads report categories, keeps them in list and filters that kept list locally by keyword. start
 * fetches only while list is still null and otherwise shows the kept list again. resetFilter and
 * filter do nothing until a load has succeeded. refresh always reloads and replaces the kept list
 * when the request succeeds.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.view.NewReportCategoryView;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryPresenterImpl implements SelectCategoryPresenter {

    private Application application;
    private ReportInteractor interactor;
    private NewReportCategoryView view;
    private boolean loading;

    /**
     * Null until the first successful load; null marks that nothing has been fetched yet.
     */
    private List<Category> list;

    public SelectCategoryPresenterImpl(Application application, NewReportCategoryView view,
                                       ReportInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
        if (list == null) {
            loadList();
        } else {
            view.showCategory(list);
        }
    }

    @Override
    public void resetFilter() {
        if (list == null) {
            return;
        }

        view.showCategory(list);
    }

    @Override
    public void filter(String keyword) {
        if (list == null) {
            return;
        }

        List<Category> filteredList = new ArrayList<>();

        // Both sides are lower-cased with the default locale, so the match is a case-insensitive
        // substring test. For example, the keyword "Road" matches the name "Broken road", and an
        // empty keyword matches every category.
        String keywordLower = keyword.toLowerCase();

        for (Category category : list) {
            if (category.getName().toLowerCase().contains(keywordLower)) {
                filteredList.add(category);
            }
        }

        view.showCategory(filteredList);
    }

    @Override
    public void refresh() {
        loadList();
    }

    private void loadList() {
        if (loading) {
            return;
        }

        updateProgress(true);

        interactor.getCategoryList(new InteractorListener<List<Category>>() {
            @Override
            public void onSuccess(List<Category> result) {
                updateProgress(false);
                list = result;
                view.showCategory(list);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                // On failure the previous list, if any, stays in place for filter and resetFilter.
                view.showError(message);
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        this.view.showProgress(loading);
    }
}
