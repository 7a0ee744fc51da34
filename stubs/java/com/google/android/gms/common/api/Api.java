// Stand-in for Play services' Api (com.google.android.gms.common.api), which Robolectric lacks:
// names a Play services API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
