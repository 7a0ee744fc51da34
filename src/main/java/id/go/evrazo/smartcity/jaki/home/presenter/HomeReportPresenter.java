/*
 * Contract with start and refresh entry points for the home report section.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

public interface HomeReportPresenter {
    void start();

    void refresh();
}
