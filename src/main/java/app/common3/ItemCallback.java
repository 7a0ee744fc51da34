/*
 * Receives add, remove and clear notifications for a collection of OnLocationResult items.
 */
package app.common3;

public interface ItemCallback {

    void onAdded(OnLocationResult item);

    void onRemoved(OnLocationResult item);

    void onCleared();

}
