/*
 * Application object that serves app-wide services to screens through the FeatureProvider
 * interface. These are a five-thread background executor, an asynchronous main-thread Handler, and
 * resources, analytics, navigator and object store that are each built on first request and then
 * reused. onCreate forces the light theme and starts the OneSignal push SDK, routing notification
 * clicks to a NotificationClickHandler bound to this application.
 */
package id.go.evrazo.smartcity.jaki;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.HandlerCompat;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import app.common3.AssetRepository;

import app.feature.FeatureProvider;
import app.feature.FeatureToggle;
import app.feature.IntentFactory;
import app.feature.IntentFactoryImpl;
import app.feature.ObjectStore;

import com.onesignal.OneSignal;

import id.go.evrazo.smartcity.jaki.feature.UriFeatureStarter;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import notifications.NotificationClickHandler;

import base.BaseApplication;

public class JakiApplication extends BaseApplication implements FeatureProvider {
    private static final Logger LOG = LoggerFactory.getLogger(id.go.evrazo.smartcity.jaki.JakiApplication.class);
    /**
     * Fixed pool of five threads held for the life of the application object; callers share it
     * through getExecutorService.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Async Handler on the main looper: its messages are not held back by synchronization
     * barriers, such as those the view system posts while waiting to draw.
     */
    private final Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    private IntentFactoryImpl navigatorHolder;
    private ObjectStore accountStore;
    private AssetRepository resourcesHolder;
    private Analytics componentHolder;

    /**
     * The locale in which the app formats dates and addresses: Indonesian, as the app's texts are.
     */
    public static Locale getPreferredLocale() {
        // A new Locale is built on each call.
        return new Locale("id", "ID");
    }

    @Override
    public ExecutorService getExecutorService() {
        return this.executor;
    }

    @Override
    public Resources getAppResources() {
        // Created on the first call with this application as context, then reused.
        if (this.resourcesHolder == null) {
            this.resourcesHolder = new AssetRepository(this);
        }
        return this.resourcesHolder.getResources2();
    }

    @Override
    public String getVersionName() {
        try {
            // Reads versionName from this app's own package info; if the package manager cannot
            // find it, the error is logged and null is returned.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error("Package info not found", e);
            return null;
        }
    }

    @Override
    public synchronized Analytics getAnalytics() {
        if (this.componentHolder == null) {
            this.componentHolder = AnalyticsFactory.create(this);
        }
        return this.componentHolder;
    }

    @Override
    public IntentFactory getNavigator() {
        if (this.navigatorHolder == null) {
            this.navigatorHolder = new IntentFactoryImpl();
        }
        return this.navigatorHolder;
    }

    @Override
    public ObjectStore getStore() {
        // Guarded by the same lock as getAnalytics, so only one store is created even on
        // concurrent first calls.
        synchronized (this) {
            if (this.accountStore == null) {
                this.accountStore = new app.common3.ObjectStore();
            }
        }
        return this.accountStore;
    }

    @Override
    public FeatureToggle getFeatureToggleFor(Activity activity) {
        // Builds a new UriFeatureStarter bound to the given activity on every call; nothing is
        // cached.
        return new UriFeatureStarter(activity);
    }

    @Override
    public Handler getHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FORCE LIGHT MODE
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The push SDK is initialized with the context before its notifications API is used to
        // register the click listener.
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        OneSignal.getNotifications().addClickListener(new NotificationClickHandler(this));
    }
}
