package repository;

import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;

/**
 * Loads the aid programs that the social, health and education aid screens list.
 */
public interface ListRepository {

    /**
     * Social aid programs.
     */
    void fetchItems(ListCallback<CalvizaItem> callback);

    /**
     * Food security programs (the "pangan" screen).
     */
    void fetchItemsB(ListCallback<CalvizaItem> callback);

    /**
     * Education aid programs.
     */
    void fetchItemsC(ListCallback<CalvizaItem> callback);
}
