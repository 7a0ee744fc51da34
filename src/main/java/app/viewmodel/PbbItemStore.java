/*
 * Contract for fetching the PBB items of an object number, once or on demand, and observing the
 * result.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.pbb.result.PbbItemsResult;

public interface PbbItemStore {

    void fetchItems(String nop);

    void loadItems(String nop);

    LiveData<PbbItemsResult> getState();
}
