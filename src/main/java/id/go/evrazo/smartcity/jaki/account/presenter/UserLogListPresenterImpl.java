/*
 * Loads the user's activity log in pages of 20 using a cursor returned by the server. Each page is
 * appended to an in-memory list, and the view redisplays the whole list. The list, the next-page
 * cursor and a loading flag persist across view restarts, so start() either redisplays cached
 * items or fetches the first page. reload() clears both the list and the cursor and fetches again;
 * loadMore() and reload() are ignored while a request is pending.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.UserLogListInteractor;
import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogItem;
import id.go.evrazo.smartcity.jaki.account.view.UserLogListView;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;

import java.util.ArrayList;
import java.util.List;

public class UserLogListPresenterImpl implements UserLogListPresenter {
    private Application application;
    private UserLogListView view;
    private UserLogListInteractor interactor;

    private List<UserActivityLogItem> userLogList;
    /**
     * Cursor for requesting the following page. It is null before the first page and after the
     * last.
     */
    private String nextPageCursor;
    private boolean loading;

    public UserLogListPresenterImpl(Application application,
                                    UserLogListView view,
                                    UserLogListInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;

        this.userLogList = new ArrayList<>();
    }

    @Override
    public void start() {
        view.showProgress(loading);
        // An empty cache triggers the first fetch; otherwise the cached rows are shown again with
        // hasMore passed as true.
        if (userLogList.size() == 0) {
            loadMore();
        } else {
            view.showList(userLogList, true);
        }
    }

    @Override
    public void reload() {
        if (loading) {
            return;
        }

        userLogList.clear();
        nextPageCursor = null;
        loadMore();
    }

    @Override
    public void loadMore() {
        if (loading) {
            return;
        }

        if (!hasNext()) {
            return;
        }

        updateProgress(true);

        interactor.getUserActivityList(nextPageCursor,
                20,
                new ListInteractorListener<UserActivityLogItem>() {
                    @Override
                    public void onSuccess(List<UserActivityLogItem> list, String cursor) {
                        nextPageCursor = cursor;
                        userLogList.addAll(list);
                        // Example: the first call sends a null cursor and gets 20 items with
                        // cursor "c1", so hasMore is true and the next call sends "c1". A page
                        // that comes back with a null cursor sets hasMore to false, and later
                        // loadMore() calls stop at hasNext().
                        boolean hasMore = cursor != null;
                        view.showList(userLogList, hasMore);
                        updateProgress(false);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                        updateProgress(false);
                    }
                });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }

    private boolean hasNext() {
        // An empty list always counts as having more. So if the first page comes back empty, the
        // next loadMore() repeats the first-page request.
        return userLogList.size() == 0 || nextPageCursor != null;
    }
}
