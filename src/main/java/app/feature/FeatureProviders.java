/*
 * Static helpers for the shared feature setup. One casts the Application to FeatureProvider. The
 * other picks the Locale to use, choosing among the app-level AppCompat locales, a resource-driven
 * override and the JVM default.
 */
package app.feature;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import app.image.options.DimenIds;
import app.image.options.StyleIds;

public final class FeatureProviders {
    public static FeatureProvider getFeatureProvider(Application app) {
        try {
            // A null app passes the cast and is returned as null. Only a non-null Application that
            // lacks the interface becomes an IllegalStateException.
            return (FeatureProvider) app;
        } catch (ClassCastException e) {
            throw new IllegalStateException("Application is not implementing FeatureProvider", e);
        }
    }

    public static Locale getLocale(Context context) {
        // An app-level locale takes precedence over the resource configuration.
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        if (!locales.isEmpty()) {
            return locales.get(0);
        }

        // The JVM default locale is the result when context is null or the override flag is false.
        Locale defaultLocale = Locale.getDefault();
        if (context != null) {
            Resources resources = context.getResources();
            boolean localeOverride = resources.getBoolean(DimenIds.localeOverride);
            if (localeOverride) {
                // The override locale is built from a string resource alone, so it carries
                // whatever language code that string holds, with no country part.
                return new Locale(context.getString(StyleIds.localeCode));
            }
        }

        return defaultLocale;
    }
}
