/*
 * Callbacks for tapping or sharing one news item. Unlike ItemClickListener, no position is passed.
 */
package app.feed;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

public interface NewsClickListener {

    void onItemClick(BeritaJakarta item);
    void onShareClick(BeritaJakarta item);
}
