/*
 * Supplies Resources that follow the app locale chosen through AppCompatDelegate. On API 33 and
 * up, the application's own resources are returned unchanged. Below that, if an app locale list is
 * set, a copy of the configuration with that locale builds a new context, and that context's
 * resources are returned. getResources2 forwards to this private lookup.
 */
package app.common3;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AssetRepository
{
    private static final Logger LOG = LoggerFactory.getLogger(AssetRepository.class);

    private final Application application;

    public AssetRepository(final Application application)
    {
        this.application = application;
    }

    private Resources getLocalizedResources()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            LOG.debug("Using native locale for android >= 33");
            return application.getResources();
        }

        final LocaleListCompat localeList = AppCompatDelegate.getApplicationLocales();
        // An empty list means no app locale was chosen, so the default application resources
        // apply.
        if (localeList.isEmpty())
        {
            LOG.debug("Locale list compat is empty");
            return application.getResources();
        }
        // Only the first locale of the list is applied; any further fallbacks are ignored.
        final Locale locale = localeList.get(0);
        LOG.debug("Create new locale configuration");
        // The current configuration is copied so every setting except the locale stays as it is.
        final Configuration config = new Configuration(application.getResources().getConfiguration());
        config.setLocale(locale);
        final Context localized = application.createConfigurationContext(config);
        return localized.getResources();
    }

    public Resources getResources2()
    {
        return getLocalizedResources();
    }
}
