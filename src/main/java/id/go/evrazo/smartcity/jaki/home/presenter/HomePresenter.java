/*
 * Contract with start and refresh entry points for the home screen.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

public interface HomePresenter {

    void start();

    void refresh();

}
