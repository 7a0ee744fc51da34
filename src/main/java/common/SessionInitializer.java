package common;

import android.app.Application;
import android.content.Intent;

import app.feature.FeatureProviders;

/**
 * Starts the app as a guest: the home screen opens as a fresh task, without a signed-in user.
 */
public final class SessionInitializer {

    private SessionInitializer() {
    }

    public static void init(Application application) {
        Intent intent = FeatureProviders.getFeatureProvider(application).getNavigator().getHomeIntent(application);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }
}
