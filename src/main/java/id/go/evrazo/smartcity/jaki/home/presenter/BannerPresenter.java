/*
 * Contract with start and refresh entry points, implemented by BannerPresenterImpl.
 */
package id.go.evrazo.smartcity.jaki.home.presenter;

public interface BannerPresenter {

    void start();

    void refresh();

}
