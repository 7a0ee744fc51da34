/*
 * Drives the notification list screen. It keeps the loaded items, a next-page cursor and a loading
 * flag, fetches pages of 20 through the interactor, and pushes the accumulated list to the view
 * after each change. The delete, mark-read and load actions return early while loading is set, set
 * it before calling the interactor, and clear it in their callbacks, so only one of them runs at a
 * time. refresh drops the list and cursor and bumps a generation counter, which discards replies
 * to earlier page requests. Delete-all and mark-all-read end by calling refresh, which reloads
 * from the first page.
 */
package id.go.evrazo.smartcity.jaki.notiflist.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.notiflist.interactor.NotifListInteractor;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.view.NotifListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifListPresenterImpl implements NotifListPresenter {
    private static final Logger logger = LoggerFactory.getLogger(NotifListPresenterImpl.class);


    private Application application;
    private NotifListView view;
    private NotifListInteractor interactor;
    private boolean loading;
    /**
     * Null both before the first page and after the last one; hasNext tells these apart by whether
     * the list is empty.
     */
    private String nextPageCursor;
    private List<NotifItem> list;
    /**
     * Each page request captures this value and its callbacks act only if it is still current.
     */
    private int generation;

    public NotifListPresenterImpl(Application application, NotifListView view, NotifListInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        list = new ArrayList<>();
    }

    @Override
    public void start() {
        view.showProgress(loading);
        // An empty list triggers the first page load; otherwise the cached items are shown again
        // without a request.
        if (list.isEmpty()) loadMore();
        else view.showList(list, hasNext());
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void deleteAllItem() {
        if (loading) return;

        updateProgress(true);

        interactor.deleteAllItem(new InteractorListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                view.showMessage(application.getString(R.string.label_notif_deleted, data));
                updateProgress(false);
                refresh();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgress(false);
            }
        });
    }

    @Override
    public void markAllItemAsRead() {
        if (loading) return;

        updateProgress(true);

        interactor.markAllAsRead(new InteractorListener<Integer>() {
            @Override
            public void onSuccess(Integer total) {
                if(total > 0)
                    view.showToast(application.getString(R.string.label_notif_read, total));
                else
                    view.showToast(application.getString(R.string.label_all_notif_read));

                updateProgress(false);
                refresh();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgress(false);
            }
        });
    }

    @Override
    public void deleteItem(final List<String> ids) {
        if (loading) return;

        logger.debug("Notification ids: {}", ids);

        updateProgress(true);

        interactor.dismiss(ids, new InteractorListener<List<String>>() {
            @Override
            public void onSuccess(List<String> ids) {
                // Only the ids returned by the server are removed and counted, so a partial result
                // removes fewer items than were requested.
                loading = false;
                removeItemsFromList(ids);
                view.showToast(application.getString(R.string.label_notif_deleted, ids.size()));
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }

    private void removeItemsFromList(List<String> ids) {
        // Removing through the iterator avoids the ConcurrentModificationException a for-each
        // removal would throw.
        Iterator<NotifItem> iterator = this.list.iterator();
        while (iterator.hasNext()) {
            NotifItem notif = iterator.next();
            if(ids.contains(notif.getId())) iterator.remove();
        }
        view.showList(list, hasNext());
    }

    @Override
    public void refresh() {
        nextPageCursor = null;
        list.clear();
        // Replies to requests made before this refresh are ignored.
        generation++;
        // Forced to false so the loadMore below is not blocked by a request still in flight, whose
        // reply the generation check then drops.
        loading = false;
        // Shows the empty list with more pages flagged before the first page arrives.
        view.showList(list, true);

        view.showProgress(loading);
        loadMore();
    }

    @Override
    public void loadMore() {
        if (loading) return;
        if (!hasNext()) return;

        updateProgress(true);
        final int requestGeneration = generation;

        interactor.getList(nextPageCursor, 20, new AuthListInteractorListener<NotifItem>() {
            @Override
            public void onAuthorizationRequired(String message) {
                if (requestGeneration != generation) return;
                updateProgress(false);
                view.onAuthRequired(message);
            }

            @Override
            public void onSuccess(List<NotifItem> data, String attachment) {
                if (requestGeneration != generation) return;
                updateProgress(false);
                list.addAll(data);
                // The attachment is the cursor for the next page; null means this was the last
                // page.
                nextPageCursor = attachment;
                boolean hasMore = attachment != null;
                view.showList(list, hasMore);
            }

            @Override
            public void onError(String message) {
                if (requestGeneration != generation) return;
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }

    /**
     * On the first call the list is empty, so this is true. After a page whose cursor is null, the
     * list is non-empty and this is false. An empty first page keeps the list empty, so the next
     * loadMore requests again with a null cursor.
     */
    private boolean hasNext() {
        return list.size() == 0 || nextPageCursor != null;
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }

    @Override
    public void updateReadChanges(NotifItem notif) {
        // Matches by id and updates only the first match; an unknown id changes nothing and skips
        // the view update.
        NotifItem targetNotif = null;
        for (NotifItem currentNotif : list) {
            if (currentNotif.getId().equals(notif.getId())){
                targetNotif = currentNotif;
                break;
            }
        }
        if (targetNotif != null) {
            targetNotif.setRead(notif.isRead());
            view.showList(list, hasNext());
        }
    }
}
