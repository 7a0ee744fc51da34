package id.go.evrazo.smartcity.jaki.report.presenter;

/**
 * Contract for picking a report category with keyword search over a loaded list.
 */
public interface SelectCategoryPresenter {

    void start();

    void resetFilter();

    void filter(String keyword);

    void refresh();
}
