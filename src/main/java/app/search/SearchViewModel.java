/*
 * Backs a menu search screen with two LiveData streams: categories loaded from a category source,
 * and search results. search sends a non-empty query to the search repository, then a background
 * executor groups the returned items into six labelled sections and posts the result. An empty
 * query posts an empty result at once. loadAll reloads the categories and repeats the last stored
 * non-empty query.
 */
package app.search;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.beranda.resource.StringRes;
import app.beranda.state.MenuCategoryState;
import app.beranda.state2.SearchResultState;
import app.common3.ThreadUtils;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.service.Callback;
import category.AssetMenuCategorySource;
import category.MenuCategorySource;
import search.DefaultMenuSearch;
import search.MenuSearch;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchMenuItemList;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResult;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResultGroupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class SearchViewModel extends AndroidViewModel implements SearchContract {
    private static final Logger logger = LoggerFactory.getLogger(SearchViewModel.class);
    private final MenuSearch searchRepo; private final MenuCategorySource categoryRepo;
    /**
     * A shared empty result with an empty query, set by clearSearch; restoreSearch skips it
     * because its query is empty.
     */
    private final MutableLiveData<SearchResultState> searchLiveData; private final SearchResult emptySearch = new SearchResult("", Collections.emptyList());
    private final MutableLiveData<MenuCategoryState> categoryLiveData;
    private final Executor executor; private final Resources resources;
    public SearchViewModel(Application application) {
        // Default wiring; the three-argument constructor accepts other search and category
        // sources.
        this(application, new DefaultMenuSearch(application), new AssetMenuCategorySource(application));
    }


    public SearchViewModel(
            Application application,
            MenuSearch menuSearch,
            MenuCategorySource menuCategory
    ) {

        super(application);
        this.searchRepo = menuSearch;
        this.categoryRepo = menuCategory;


        // The executor and resources come from the feature provider rather than the arguments, so
        // the three-argument constructor depends on it too.
        final FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        this.executor = provider.getExecutorService();
        this.resources = provider.getResources();
        this.searchLiveData = new MutableLiveData<>();
        this.categoryLiveData = new MutableLiveData<>();
    }
    private void loadCategories() {
        // postValue lets the callbacks run on any thread; when several values are posted before
        // the main thread runs, observers see only the last one.
        categoryLiveData.postValue(MenuCategoryState.loading());
        categoryRepo.load(new Callback<MenuCategoryList>() {
            @Override
            public void onError(String message) {
                categoryLiveData.postValue(MenuCategoryState.error(message));
            }

            @Override
            public void onSuccess(MenuCategoryList data) {
                categoryLiveData.postValue(MenuCategoryState.success(data));
            }
        });
    }
    private List<MenuItem> filterByKey(List<MenuItem> items, String key) {
        final List<MenuItem> list = new ArrayList<>();
        for (MenuItem item : items) {
            // Calling equals on the key means an item with a null group never matches and throws
            // nothing; input order is kept.
            if (key.equals(item.getGroup())) {
                list.add(item);
            }
        }
        return list;
    }

    private void buildResultsAsync(List<MenuItem> items, String query) {
        // Grouping and the result post run on the executor thread, not on the thread that
        // delivered the repository callback.
        executor.execute(() -> buildSearchResult(items, query));

    }
    private void buildSearchResult(List items, String query) {
        // Waits 100 ms on the executor thread before grouping.
        ThreadUtils.sleepQuietly(100L);

        // Items whose group matches none of these six keys are left out of the result.
        final List<MenuItem> featured = filterByKey(items, "unggulan");
        final List<MenuItem> portalPicks = filterByKey(items, "portalpilihan");
        final List<MenuItem> recommended = filterByKey(items, "rekomendasi");
        final List<MenuItem> apps = filterByKey(items, "aplikasi");
        final List<MenuItem> officialSites = filterByKey(items, "situsresmi");
        final List<MenuItem> videos = filterByKey(items, "video");

        // Sections are added in this fixed order, all six even when empty; apps comes after
        // official sites here although it is filtered before them.
        final List<SearchResultGroupItem> groups = new ArrayList<>();
        groups.add(new SearchResultGroupItem(resources.getString(StringRes.search_group_featured), featured));
        groups.add(new SearchResultGroupItem(resources.getString(StringRes.search_group_portal_pick), portalPicks));
        groups.add(new SearchResultGroupItem(resources.getString(StringRes.search_group_recommended), recommended));
        groups.add(new SearchResultGroupItem(resources.getString(StringRes.search_group_official_site), officialSites));
        groups.add(new SearchResultGroupItem(resources.getString(StringRes.search_group_app), apps));
        groups.add(new SearchResultGroupItem(resources.getString(StringRes.search_group_video), videos));

        // The result keeps the query so that restoreSearch can repeat it later.
        final SearchResult result = new SearchResult(query, groups);
        searchLiveData.postValue(SearchResultState.success(result));
    }
    private void restoreSearch() {
        // Any repository search still running is cancelled before the stored query is repeated.
        searchRepo.cancel();
        final SearchResultState resultState = searchLiveData.getValue();
        // Only a stored result with a non-empty query is repeated, so a cleared search is not.
        if( resultState != null && resultState.getResult() != null ){
            SearchResult result = resultState.getResult();
            if( result.getQuery() != null && !result.getQuery().isEmpty() ) {
                // query exists...
                search( result.getQuery());
            }
        }
    }
    private void clearSearch() {
        // setValue updates immediately and must run on the main thread, unlike postValue.
        searchLiveData.setValue(SearchResultState.success(emptySearch));
    }
    @Override
    public LiveData<MenuCategoryState> getCategories() {
        return categoryLiveData;
    }

    @Override
    public LiveData<SearchResultState> getSearchResult() {
        return searchLiveData;
    }

    @Override
    public void loadAll() {
        loadCategories(); restoreSearch();
    }

    @Override
    public void search(String query) {
        // A null or zero-length query clears the results; a query of only spaces is still sent to
        // the repository.
        if( query == null || query.length() == 0 ){
            clearSearch();
        } else {
            // A query that arrives while the stored state is loading is dropped rather than
            // queued, so the results can lag the latest text.
            final SearchResultState resultState = searchLiveData.getValue();
            if( resultState != null && resultState.isProgress() ){
                // already in progress, abort...
            } else {
                // Loading is set before the request starts; a repository error replaces it with
                // an error state.
                searchLiveData.setValue(SearchResultState.loading());
                searchRepo.search(query, new Callback<SearchMenuItemList>() {
                    @Override
                    public void onError(String message) {
                        // postValue works from whatever thread the repository calls back on.
                        searchLiveData.postValue(SearchResultState.error(message));
                    }

                    @Override
                    public void onSuccess(SearchMenuItemList data) {
                        // The original query is passed on so that the posted result records which
                        // query it answers.
                        buildResultsAsync(data.getList(), query);
                    }
                });
            }
        }
    }
}
