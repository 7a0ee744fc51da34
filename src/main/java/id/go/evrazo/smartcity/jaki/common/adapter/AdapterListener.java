/*
 * Callback for a tapped list item, passing the item and its adapter position.
 */
package id.go.evrazo.smartcity.jaki.common.adapter;

public interface AdapterListener<T> {
    void onItemClick(T item, int pos);
}
