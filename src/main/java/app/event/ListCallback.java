/*
 * Receives a page of items with the next cursor string, or an error message.
 */
package app.event;

import java.util.List;

public interface ListCallback<T> {
    void onLoaded(List<T> list, String next);
    void onError(String error);
}
