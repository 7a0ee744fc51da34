// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric
// lacks: hands out the location and settings clients. Fused clients of one application share
// their update requests, so a request can be removed through another client.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;

import java.util.WeakHashMap;

public final class LocationServices {
    public static final Api<Object> API = new Api<>("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private static final WeakHashMap<Context, FusedLocationProviderClient> clients = new WeakHashMap<>();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    public static synchronized FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        FusedLocationProviderClient client = clients.get(app);
        if (client == null) {
            client = new FusedLocationProviderClient(app);
            clients.put(app, client);
        }
        return client;
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
