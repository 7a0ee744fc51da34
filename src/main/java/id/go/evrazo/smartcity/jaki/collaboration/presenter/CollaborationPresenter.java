/*
 * Contract a collaboration screen uses to show its list and reload it.
 */
package id.go.evrazo.smartcity.jaki.collaboration.presenter;

public interface CollaborationPresenter {
    void start();

    void refresh();
}
