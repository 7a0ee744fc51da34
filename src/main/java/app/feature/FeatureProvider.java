/*
 * Declares the app-wide services a feature reaches through its Application: navigation intents,
 * version name, analytics, an object store, an executor, a handler and resources.
 * FeatureProviders.getFeatureProvider obtains an instance by casting the Application.
 */
package app.feature;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

import analytics.Analytics;

public interface FeatureProvider {
    IntentFactory getNavigator();

    String getVersionName();

    Analytics getAnalytics();

    ObjectStore getStore();

    ExecutorService getExecutorService();

    Handler getHandler();

    Resources getResources();

    /**
     * A toggle is obtained per Activity.
     */
    FeatureToggle getFeatureToggleFor(Activity activity);
}
