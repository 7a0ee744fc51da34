/*
 * Contract for fetching one BeritaJakarta item by id or the whole list, both reporting through
 * Callback.
 */
package app.event;

import app.model2.NewsListHolder;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

public interface BeritaRepository {
    void fetchDetail(String id, Callback<BeritaJakarta> callback);
    void fetchList(Callback<NewsListHolder> callback);
}
