/*
 * Searches struct sources by query through RewardService, in pages of 40, and publishes the
 * accumulated list, or loading and error states, on one LiveData. searchStructSources starts a new
 * search from page 1 and clears the list. loadMore fetches the next page of the last query. A
 * generation counter is raised on each new search, so responses from an earlier search are dropped
 * instead of mixing into the new list.
 */
package app.reward.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;

import app.reward.RewardService;
import app.reward.RewardServiceImpl;
import app.reward.state.StructSourceResult;
import app.service.ListCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class StructSourceViewModel extends AndroidViewModel implements StructSourceViewModelContract {

    private static final Logger log = LoggerFactory.getLogger(StructSourceViewModel.class);
    private final RewardService repository;

    private final MutableLiveData<StructSourceResult> sourcesLiveData;

    private final List<StructSourceItem> sources;

    private String searchQuery;

    /**
     * Next page to request. Each search resets it to 1, and it is raised only after a full page.
     */
    private int page = 1;

    /**
     * Volatile because the callbacks that compare it may run on a different thread from the one
     * that raises it.
     */
    private volatile int generation;

    public StructSourceViewModel(@NonNull Application application) {
        this(application, new RewardServiceImpl(application));
    }

    public StructSourceViewModel(@NonNull Application application, RewardService repository) {
        super(application);
        this.repository = repository;
        this.sourcesLiveData = new MutableLiveData<>();
        sources = new ArrayList<StructSourceItem>();
    }

    private void fetchSources(String query, boolean reset) {

        // ✅ Prevent duplicate
        StructSourceResult current = sourcesLiveData.getValue();
        // A new search skips the in-progress guard so it can replace a running one; only loadMore
        // is dropped while loading.
        if (!reset && current != null && current.isProgress()) {
            return;
        }

        if (reset) {
            sources.clear();
            generation++;
        }
        // Example: search "a" runs as generation 1, then search "ab" raises it to 2. When the "a"
        // response arrives, 1 differs from 2 and that response is ignored.
        final int requestGeneration = generation;

        searchQuery = query;

        sourcesLiveData.postValue(StructSourceResult.loading());

        repository.fetchStructSources(query, String.valueOf(page), String.valueOf(40), new ListCallback<>() {

            @Override
            public void onSuccess(List<StructSourceItem> data) {

                if (requestGeneration != generation) {
                    return;
                }

                // 40 items set hasMore and advance the page; fewer items leave the page as it is.
                boolean hasMore = data.size()>=40;

                sources.addAll(data);

                // ✅ ALWAYS send full accumulated list
                sourcesLiveData.postValue(StructSourceResult.success(sources, hasMore));

                if (hasMore) {
                    page++;
                }
            }

            @Override
            public void onError(String error) {

                if (requestGeneration != generation) {
                    return;
                }

                // ✅ Do NOT clear existing data
                sourcesLiveData.postValue(StructSourceResult.error(error));
            }
        });
    }

    @Override
    public void searchStructSources(String query) {
        searchQuery = query;
        page=1;
        fetchSources(query, true);
    }

    @Override
    public LiveData<StructSourceResult> getSourceState() {
        return sourcesLiveData;
    }

    @Override
    public void loadMore() {

        log.debug("load more");

        // Does nothing until a search has set a query.
        if (searchQuery != null) {
            fetchSources(searchQuery, false); // ✅ pagination
        }


    }
}
