/*
 * Generic tap callback that gives the item and its adapter position.
 */
package app.picker;

public interface ItemClickListener<T> {

    void onItemClick(T item, int position);
}
