// Stand-in for the Places SDK (com.google.android.libraries.places), which Robolectric lacks:
// whether the search screen covers the whole screen or lies over the app.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
