/*
 * Contract for loading notification pages, fetching two totals and processing a list of items in
 * the background, with every result delivered through callbacks.
 */
package app.download;

import java.util.List;

import app.service.Callback;

public interface DocumentRepository {
    void loadPage(String keyword, int startFrom, DocumentCallback callback);

    void fetchCount(Callback<Integer> callback);

    void downloadPages(List<String> items, Callback<List<String>> itemCallback);

    void fetchTotal(Callback<Integer> callback);
}
