package search;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import app.service.Callback;

import beranda.DiskMenuCache;
import beranda.MemoryMenuCache;
import beranda.MenuSource;
import beranda.NetworkMenuSource;

import id.go.evrazo.smartcity.jaki.beranda.common.model.BerandaMenu;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchMenuItemList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the full menu, then filters it locally by the search term.
 */
public class DefaultMenuSearch implements MenuSearch {

    private static final Logger LOG = LoggerFactory.getLogger(DefaultMenuSearch.class);

    private final MenuSource repository;
    private final Application application;

    /**
     * Constructs data search object.
     *
     * @param application the android application
     */
    public DefaultMenuSearch(Application application) {
        // The default source wraps the network source in a disk cache and that in a memory cache.
        this(application, new MemoryMenuCache(application, new DiskMenuCache(application, new NetworkMenuSource(application))));
    }

    /**
     * Constructs data search object.
     *
     * @param application the android application
     * @param repository the menu source
     */
    public DefaultMenuSearch(Application application, MenuSource repository) {
        this.application = application;
        this.repository = repository;
    }

    @Override
    public void search(String term, Callback<SearchMenuItemList> callback) {
        // Both outcomes reach the caller: a load error is passed on unchanged, and a successful
        // load is filtered against the term before delivery.
        repository.load(new Callback<BerandaMenu>() {
            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BerandaMenu data) {
                List<MenuItem> allMenus = data.getList();
                SearchMenuItemList result = filterMenu(term, allMenus);
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void cancel() {
        repository.clear();
    }

    /**
     * Filters the menu with specified term.
     *
     * @param term the search term
     * @param allMenus all menu
     * @return the search result
     */
    protected SearchMenuItemList filterMenu(String term, List<MenuItem> allMenus) {
        // The result keeps the menu order, may be empty, and carries the term it was built for.
        List<MenuItem> menus = new ArrayList<>();

        for (MenuItem menu : allMenus) {
            if (matchesQuery(term, menu)) {
                menus.add(menu);
            }
        }

        return new SearchMenuItemList(term, menus);
    }

    /**
     * Checks if menu matches the given term.
     *
     * @param term the search term
     * @param menu the menu to check
     * @return {@code true} if menu matches the term
     */
    private boolean matchesQuery(String term, MenuItem menu) {
        // A null or empty term matches nothing, so an empty query gives an empty list, not every
        // menu.
        if (term != null && !term.isEmpty()) {
            // Term, label, description and tags are lowercased with an English locale and a null
            // field counts as empty; a hit in any one of the three is enough.
            term = term.toLowerCase(Locale.ENGLISH);
            String label = menu.getLabel() != null ? menu.getLabel().toLowerCase(Locale.ENGLISH) : "";
            String description = menu.getDescription() != null ? menu.getDescription().toLowerCase(Locale.ENGLISH) : "";
            String tags = menu.getTags() != null ? menu.getTags().toLowerCase(Locale.ENGLISH) : "";

            return label.contains(term) || description.contains(term) || tags.contains(term);
        }

        return false;
    }


}
