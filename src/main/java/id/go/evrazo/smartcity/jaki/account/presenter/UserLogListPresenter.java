/*
 * Presenter contract for a cursor-paged list of the user's activity log.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface UserLogListPresenter {
    void start();

    void reload();

    void loadMore();
}
