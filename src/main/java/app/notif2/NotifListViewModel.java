/*
 * Keeps a paged list of NotifItem in memory and publishes it as NotifListViewState through
 * LiveData. fetchPage is the single loader: it appends the next page by cursor, or clears the list
 * and starts again from the first page. markAllRead, clearAll, reload and deleteNotifs first check
 * isBusy, which reads the progress flag of the current state.
 */
package app.notif2;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.download.DocumentCallback;
import app.download.DocumentRepository;
import app.download.DocumentRepositoryImpl;
import app.feature.FeatureProviders;
import app.notif.NotifPage;
import app.resources.PluralIds;
import app.resources.TextIds;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifListViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotifListViewModel extends AndroidViewModel implements NotifListActions {

    private static final Logger log = LoggerFactory.getLogger(NotifListViewModel.class);

    private final List<NotifItem> items;
    private final MutableLiveData<NotifListViewState> state;
    private final DocumentRepository repository;
    /**
     * Cursor for the next page; null means start from the beginning while the list is empty, and
     * no more pages once items exist.
     */
    private String nextCursor;
    private final Resources resources;

    public NotifListViewModel(Application application) {
        this(application, new DocumentRepositoryImpl(application));
    }

    private void refreshWithMessage(String message) {
        fetchPage(true, message);
    }

    private boolean canLoadMore() {
        // An empty list can always load, so the first page is fetched even though the cursor is
        // still null.
        if (items.size() == 0) {
            return true;
        } else {
            return nextCursor != null;
        }
    }

    /**
     * @param replace Replace items instead of adding new elements
     */
    private void fetchPage(boolean replace, String message) {
        if (!replace && !canLoadMore()) return;

        if (replace) {
            // Clearing before the request lets the first page's onSuccess simply append into an
            // empty list; setValue here must run on the main thread.
            nextCursor = null;

            items.clear();
            state.setValue(NotifListViewState.ofListWithMessage(items, canLoadMore(), message));
        } else {
            state.setValue(NotifListViewState.loading());
        }

        // Pages hold 20 items; the callbacks use postValue, so they may arrive on any thread.
        repository.loadPage(nextCursor, 20, new DocumentCallback() {
            @Override
            public void onUnauthorized(String m) {
                state.postValue(NotifListViewState.requireAuthorization(m));
            }

            @Override
            public void onError(String m) {
                state.postValue(NotifListViewState.error(m));
            }

            @Override
            public void onSuccess(NotifPage response) {
                List<NotifItem> qdocs = response.getList();
                items.addAll(qdocs);

                String next = response.getNext();
                // A null next cursor ends paging: canLoadMore then returns false while items are
                // present.
                nextCursor = next;
                boolean canLoadMore = next != null;
                state.postValue(NotifListViewState.ofList(items, canLoadMore));
            }
        });
    }

    @Override
    public void loadMore() {
        fetchPage(false, null);
    }

    @Override
    public void markAllRead() {
        if (isBusy()) return;
        state.postValue(NotifListViewState.loading());
        repository.fetchTotal(new Callback<Integer>() {
            @Override
            public void onError(String m) {
                state.postValue(NotifListViewState.error(m));
            }

            @Override
            public void onSuccess(Integer c) {
                // The count from fetchTotal picks the plural form and fills the text, then the
                // list reloads from the first page with that message.
                String m = resources.getQuantityString(PluralIds.notifCount, c, c);
                refreshWithMessage(m);
            }
        });
    }

    private void deleteItems(List<String> ids) {
        // Removes through the iterator so the loop does not throw ConcurrentModificationException.
        Iterator<NotifItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            NotifItem item = iterator.next();
            if (ids.contains(item.getId())) {
                iterator.remove();
            }
        }
        // The message counts the ids given, not the items removed: three ids with two present
        // still reports three.
        int n = ids.size();
        String m = resources.getQuantityString(PluralIds.notifCount, n, n);
        state.postValue(NotifListViewState.ofListWithMessage(items, canLoadMore(), m));
    }

    @Override
    public boolean isBusy() {
        NotifListViewState value = state.getValue();
        // Before any state is set the value is null, which counts as not busy.
        return value != null && value.isProgress();
    }

    @Override
    public void clearAll() {
        if (isBusy()) return;

        state.setValue(NotifListViewState.loading());
        repository.fetchCount(new Callback<Integer>() {
            @Override
            public void onError(String m) {
                state.postValue(NotifListViewState.error(m));
            }

            @Override
            public void onSuccess(Integer c) {
                // On success the list reloads from the first page carrying the allCleared text.
                String m = resources.getString(TextIds.allCleared);
                refreshWithMessage(m);
            }
        });
    }

    @Override
    public LiveData<NotifListViewState> getState() {
        return state;
    }

    @Override
    public void reload() {
        if (isBusy()) return;

        refreshWithMessage(null);
    }

    public void publishState() {
        state.postValue(NotifListViewState.ofList(items, canLoadMore()));
    }

    @Override
    public void start() {
        // With nothing loaded the first page is fetched; otherwise the kept items are republished
        // without a request.
        if (items.isEmpty()) {
            loadMore();
        } else {
            publishState();
        }
    }

    @Override
    public void updateItem(NotifItem item) {
        NotifItem mine = null;
        for (NotifItem that : items) {
            // Items are matched by id; only the read flag is copied onto the stored instance, and
            // an unknown id changes nothing.
            if (that.getId().equals(item.getId())) {
                mine = that;
                break;
            }
        }
        if (mine != null) {
            mine.setRead(item.isRead());
            publishState();
        }
    }

    @Override
    public void deleteNotifs(List<String> ids) {
        if (isBusy()) return;

        state.postValue(NotifListViewState.loading());
        repository.downloadPages(ids, new Callback<List<String>>() {
            @Override
            public void onError(String m) {
                state.postValue(NotifListViewState.error(m));
            }

            // This ids is the list the repository returns and shadows the parameter, so
            // deleteItems removes what the repository reports.
            @Override
            public void onSuccess(List<String> ids) {
                deleteItems(ids);
            }
        });
    }

    public NotifListViewModel(Application application, DocumentRepository repository) {
        super(application);
        this.repository = repository;
        items = new ArrayList<>();
        state = new MutableLiveData<>();
        resources = FeatureProviders.getFeatureProvider(application).getResources();
    }
}
