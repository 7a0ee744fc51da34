package observer;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import managers.DetachHandler;
import managers.KeyPicker;
import managers.UpdateNotifier;
import managers.ValuePicker;

import maps.MapAdapterHost;

import renderer.ItemRenderer;
import renderer.RenderItem;

/**
 * Renders the items held by ItemRenderer and keeps each rendered object in step with its
 * ObservableItem while observation is on.
 */
public class ObserverBinding extends ItemRenderer implements Observer {

    /**
     * Marks an item as known but not rendered. Since it is null, an item missing from the render
     * map reads the same as an unrendered one.
     */
    private static final Object EMPTY = null;

    ObserverBinding(MapAdapterHost host, HashMap<ObservableItem, Object> items, KeyPicker keyPicker,
                    ValuePicker valuePicker, UpdateNotifier updateNotifier, DetachHandler onDetachedHandler) {
        super(host, items, keyPicker, valuePicker, updateNotifier, onDetachedHandler);
    }

    private void bindItem(ObservableItem observableItem) {
        MapAdapterHost mapAdapterHost = getHost();
        applyItem(observableItem, mapAdapterHost);
    }

    /**
     * The old rendered object is removed and the item marked EMPTY before rendering, so with a
     * null host or no content the item stays recorded as unrendered.
     */
    private void applyItem(ObservableItem item, MapAdapterHost mapAdapterHost) {
        // Remove the old value
        removeRendered(getRenderMap().get(item));

        // Mark the item as not rendered
        putItem(item, EMPTY);

        // Attach new
        if (mapAdapterHost != null && item.hasContent()) {
            putItem(item, render(item, item.getContent()));
        }
    }

    /**
     * Adds an item and starts observing it when observation is active.
     */
    public void addObservable(ObservableItem item) {
        super.addItem(item);
        // While not observing, the item is only stored; startObserving registers this observer on
        // it later.
        if (isObserving()) {
            item.addObserver(this);
        }
    }

    public void startObserving() {
        if (!isObserving()) {
            // The flag is set before the loop so that addObservable registers this observer on
            // every existing item.
            setObserving(true);
            for (RenderItem entry : super.getItems()) {
                addObservable((ObservableItem) entry);
            }
        }
    }

    public void stopObserving() {
        if (isObserving()) {
            for (RenderItem entry : super.getItems()) {
                Observable item = entry;
                // Remove the rendered object of the item
                removeRendered(super.getRenderMap().get(item));

                // Unregister the observer for changes
                item.deleteObserver(this);
            }
            // Cleared only after every item has lost its rendered object and its observer
            // registration.
            setObserving(false);
        }
    }

    @Override
    public void update(final Observable o, Object arg) {
        if (o instanceof ObservableItem) {
            final ObservableItem item = (ObservableItem) o;
            Object currentData = getRenderMap().get(item);
            // Compares by reference against null, so "no data" covers both EMPTY entries and items
            // absent from the map.
            boolean hasData = currentData != EMPTY;
            // Re-render if rendered and still has content, clear if the content is gone, add if
            // newly has content; nothing happens when there is neither.
            if (hasData && item.hasContent()) {
                // Re-render the item with its new content
                bindItem(item);
            } else if (hasData && !item.hasContent()) {
                // Remove the current rendered data
                removeRendered(getRenderMap().get(item));
                // Mark the item as not rendered
                putItem(item, EMPTY);
            } else if (!hasData && item.hasContent()) {
                // Add it and start observing it
                addObservable(item);
            }
        }
    }
}
