// Stand-in for the Places SDK (com.google.android.libraries.places), which Robolectric lacks:
// the client for place look-ups. The app only holds it; its searches go through Autocomplete.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
