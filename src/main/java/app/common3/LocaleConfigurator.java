/*
 * Flips the application locale held by AppCompatDelegate, reading the current choice from the app
 * locale list or the device default.
 */
package app.common3;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public final class LocaleConfigurator
{
    private static final Locale INDONESIAN_LOCALE = Locale.forLanguageTag("in");

    // Switches the app locale between Indonesian and English
    public static void applyLocale(final @NonNull Application application)
    {
        final LocaleListCompat localeList = AppCompatDelegate.getApplicationLocales();
        final Locale defaultLocale = Locale.getDefault();
        // With no app locale set, the device default decides which way to flip.
        Locale locale = localeList.isEmpty() ? defaultLocale : localeList.get(0);
        // Only the language code is compared: Indonesian in any region switches to English, and
        // every other language switches to Indonesian.
        locale = INDONESIAN_LOCALE.getLanguage().equals(locale.getLanguage()) ? Locale.ENGLISH : INDONESIAN_LOCALE;
        final LocaleListCompat newLocaleList = LocaleListCompat.create(locale);
        AppCompatDelegate.setApplicationLocales(newLocaleList);
    }
}
