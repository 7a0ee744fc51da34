/*
 * Contract with start and refresh entry points for the home news section.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

public interface HomeNewsPresenter {

    void start();

    void refresh();

}
