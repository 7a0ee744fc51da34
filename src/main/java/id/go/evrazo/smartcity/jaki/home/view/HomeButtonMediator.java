/*
 * Keeps four home-screen buttons (home, bookmark, notif, profile) in a single-selection state.
 * Each tap asks the Listener first, and the button becomes selected only when the callback returns
 * true; its position is then recorded in selectedItemIndex. Callers can also click or select by
 * index in the fixed order home 0, bookmark 1, notif 2, profile 3.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.view.View;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Sync the click event for button on home screen.
 */
public class HomeButtonMediator {
    private View rootView;
    private int selectedItemIndex;
    private Listener listener;
    private View homeView;
    private View bookmarkView;
    private View notifView;
    private View profileView;
    private View[] allButtons;

    public HomeButtonMediator(View rootView, Listener listener) {
        this.rootView = rootView;
        this.listener = listener;
        homeView = rootView.findViewById(R.id.home_group);
        bookmarkView = rootView.findViewById(R.id.bookmark_group);
        notifView = rootView.findViewById(R.id.notif_group);
        profileView = rootView.findViewById(R.id.profile_group);
        // This array order defines the indexes used by clickItemAt, setSelectedItemIndex and
        // getSelectedItemIndex.
        allButtons = new View[] { homeView, bookmarkView, notifView, profileView };

        initListener();
    }

    private void initListener() {
        // A callback returning false leaves the selection unchanged, so the listener can handle
        // the tap without switching the highlighted button.
        homeView.setOnClickListener(view -> {if (listener.onHomeClicked()) setSelectedItemId(R.id.home_group);});
        bookmarkView.setOnClickListener(view -> { if (listener.onBookmarkClicked()) setSelectedItemId(R.id.bookmark_group);});
        notifView.setOnClickListener(view -> { if (listener.onNotifListClicked()) setSelectedItemId(R.id.notif_group);});
        profileView.setOnClickListener(view -> { if (listener.onProfileClicked()) setSelectedItemId(R.id.profile_group);});
    }

    /**
     * Deselects every button but keeps selectedItemIndex at its last value.
     */
    public void clearSelectedItems() {
        for (View view : allButtons) {
            view.setSelected(false);
        }
    }

    /**
     * Goes through the same listener path as a real tap, so the selection changes only if the
     * callback returns true. An index of 4 or more is ignored.
     */
    public void clickItemAt(int index) {
        if (index < allButtons.length) {
            allButtons[index].callOnClick();
        }
    }

    /**
     * Selects a button directly, without calling the listener.
     */
    public void setSelectedItemIndex(int index) {
        if (index < allButtons.length) {
            setSelectedItemId(allButtons[index].getId());
        }
    }

    /**
     * Returns 0 until a selection has been made, which is the home button's index.
     */
    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    private void setSelectedItemId(int id) {
        // Example: passing the bookmark_group id selects index 1, stores 1 in selectedItemIndex
        // and deselects the other three buttons.
        for (int i = 0, length = allButtons.length; i < length; i++) {
            View btn = allButtons[i];
            if (btn.getId() == id) {
                btn.setSelected(true);
                selectedItemIndex = i;
            } else {
                btn.setSelected(false);
            }
        }

    }

    public interface Listener {
        boolean onHomeClicked();
        boolean onBookmarkClicked();
        boolean onNotifListClicked();
        boolean onProfileClicked();
    }
}
