/*
 * Keeps the account session, tokens, profile and small UI flags in SharedPreferences, and serves
 * as the TokenStore for the network layer. Every read and write goes through getPreferences. On
 * API 23 and up, that method opens an encrypted store protected by a master key in the Android
 * keystore. The first time it runs with a logged-in plain store, it copies the plain entries into
 * the encrypted store and wipes the plain file except for a marker. On older devices, or when the
 * encrypted store cannot be opened, the private plain file is used instead.
 */
package account.storage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;

import androidx.security.crypto.MasterKeys;

import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.common.model.NotifTag;

import app.model.Token;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Set;

import network.TokenStore;

public class AppPreferences implements TokenStore {
    private static final Logger LOG = LoggerFactory.getLogger(AppPreferences.class);
    /**
     * The only state held by an instance; each accessor asks for the store again from this context
     * rather than caching it.
     */
    private final Context context;
    public AppPreferences(Context context) {
        this.context = context;
    }

    public static AppPreferences create(Context context) {
        return new AppPreferences(context);
    }

    /**
     * Private-mode file that holds all data on the fallback path, or only the migration marker
     * once migration has run.
     */
    private SharedPreferences getPlainPreferences() {
        return context.getSharedPreferences("jaki", Context.MODE_PRIVATE);
    }

    /**
     * The encrypted store is a separate file from the plain one, so migration must copy entries
     * across rather than rewrite them in place.
     */
    private static final String SECURE_PREFERENCES_FILE_NAME = "b7a65c18-a196-46db-b235-3095ab333561";
    /**
     * Written into the plain file when migration finishes; while it is present, later accesses
     * skip the copy.
     */
    private static final String CURRENT_VERSION_MARKER = "899190ed-9d1a-46a9-a041-be7b7f3c8664";

    /**
     * Returns null instead of throwing when the keystore key or the encrypted file cannot be set
     * up; getPreferencesOrFallback tests for that null to fall back.
     */
    private SharedPreferences getEncryptedPreferences() {
        SharedPreferences securedPreferences = null;

        KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;

        try {
            // Creates the keystore key on the first call and returns the same alias afterwards, so
            // values written earlier stay decryptable.
            String masterKeyAlias = MasterKeys.getOrCreate(spec);
            // Key names are encrypted deterministically (AES-SIV) so that lookups by name still
            // work, while values are encrypted with AES-GCM.
            securedPreferences = EncryptedSharedPreferences.create(
                    SECURE_PREFERENCES_FILE_NAME,
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            LOG.error("Failed to get secure preferences", e);
        }

        return securedPreferences;
    }

    private SharedPreferences getPreferences() {

        // The encrypted store is used only from Android M (API 23), the level at which
        // KeyGenParameterSpec exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getPreferencesOrFallback();
        } else {
            return getPlainPreferences();
        }
    }

    private SharedPreferences getPreferencesOrFallback() {
        SharedPreferences securedPreferences = getEncryptedPreferences();
        if (securedPreferences != null) {
            // The migration check runs on every access, but it copies data at most once for each
            // plain file because of the marker.
            return migrateLegacySettings(securedPreferences);
        } else {
            return getPlainPreferences();
        }
    }

    private SharedPreferences migrateLegacySettings(SharedPreferences securedPreferences) {
        SharedPreferences legacyPreferences = getPlainPreferences();
        boolean currentVersionMarker = legacyPreferences.getBoolean(CURRENT_VERSION_MARKER, false);
        boolean oldLoggedIn = legacyPreferences.getBoolean("isLoggedIn", false);
        // Copies only when the marker is absent and the plain file records a logged-in user;
        // otherwise the plain data is left as it is and the encrypted store is returned as found.
        if (!currentVersionMarker && oldLoggedIn) {
            LOG.info("Migrating from old settings");

            SharedPreferences.Editor migrateEditor = securedPreferences.edit();
            // getAll returns each value boxed in its stored type, so the instanceof chain below
            // writes it back with the matching putter.
            Map<String, ?> all = legacyPreferences.getAll();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                if (value instanceof String) {
                    migrateEditor.putString(key, (String) value);
                } else if (value instanceof Long) {
                    migrateEditor.putLong(key, (Long) value);
                } else if (value instanceof Integer) {
                    migrateEditor.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    migrateEditor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    migrateEditor.putFloat(key, (Float) value);
                } else if (value instanceof Set<?>) {
                    // SharedPreferences stores sets only as String sets, so any Set that comes
                    // from getAll holds Strings.
                    migrateEditor.putStringSet(key, (Set<String>) value);
                } else {
                    LOG.warn("Unhandled value for key: {}", key);
                }
            }
            // apply updates the in-memory store at once and writes to disk in the background, so
            // reads right after migration already see the copied values.
            migrateEditor.apply();

            SharedPreferences.Editor oldEditor = legacyPreferences.edit();
            // The clear and the marker go in one edit, so the legacy values are removed and the
            // copy is blocked from repeating in the same step.
            oldEditor.clear()
                    .putBoolean(CURRENT_VERSION_MARKER, true)
                    .apply();
            LOG.info("Migration done");
        }

        return securedPreferences;
    }

    public void setObnelorNumber(String number) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("obnelorNumber", number);
        editor.apply();
    }

    public void markOptionalUpdatePromptShown() {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Stores wall-clock milliseconds; getOptionalUpdatePromptTime returns -1 when no time has
        // been stored.
        editor.putLong("last_optional_update_prompt", System.currentTimeMillis());
        editor.apply();
    }

    public void saveUserProfile(UserProfile userProfile) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // The key names must match those read in getUserProfile; note that the full name is stored
        // under full_name.
        editor.putString("userId", userProfile.getUserId())
                .putString("full_name", userProfile.getFullName())
                .putString("username", userProfile.getUsername())
                .putString("email", userProfile.getEmail())
                .putString("photo", userProfile.getPhoto())
                .putString("phoneNumber", userProfile.getPhoneNumber())
                .putBoolean("hasPassword", userProfile.hasPassword())
                .putBoolean("hasPin", userProfile.hasPin())
                .apply();
    }

    public void setPhoneNumber(String phoneNumber) {
        getPreferences().edit().putString("phoneNumber", phoneNumber).apply();
    }

    public void setCheckPinCountdownEnd(long time) {
        getPreferences().edit().putLong("check_pin_countdown_end", time).apply();
    }

    public void setRedDotShown(boolean redDotShown) {
        getPreferences().edit().putBoolean("is_red_dot_shown", redDotShown).apply();
    }

    @Override
    public void saveToken(Token token) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("token_type", token.getTokenType())
                .putString("token", token.getAccessToken())
                .putString("refresh", token.getRefreshToken())
                .apply();
    }

    @Override
    public void clearToken() {
        // Wipes the whole session, not only the three token keys; only isIntroShown survives.
        clearSession();
    }

    public void clearNotifTags() {
        getPreferences().edit().remove("last_notif_id_tag")
                .remove("last_notif_user_tag")
                .remove("last_notif_time_tag")
                .apply();
    }

    public void clearOptionalUpdatePrompt() {
        getPreferences().edit().remove("last_optional_update_prompt").apply();
    }

    public long getCheckPinCountdownEnd() {
        // Returns 0 when no countdown has been set.
        return getPreferences().getLong("check_pin_countdown_end", 0);
    }

    /**
     * The store that the session lives in, for the older SessionHandler, which reads the same keys.
     */
    public SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Token getToken() {
        SharedPreferences preferences = getPreferences();
        // Always builds a Token, even when nothing is stored; missing fields come back as null
        // inside it.
        return new Token(
                preferences.getString("token_type", null),
                preferences.getString("token", null),
                preferences.getString("refresh", null)
        );
    }

    public long getOptionalUpdatePromptTime() {
        // A value of -1 means the prompt has never been recorded, or was removed by
        // clearOptionalUpdatePrompt.
        return getPreferences().getLong("last_optional_update_prompt", -1);
    }

    public NotifTag getLastNotifTag() {
        SharedPreferences preferences = getPreferences();
        String id = preferences.getString("last_notif_id_tag", null);
        String user = preferences.getString("last_notif_user_tag", null);
        long time = preferences.getLong("last_notif_time_tag", 0);

        // An empty or missing id or user yields null; a missing time alone still gives a tag with
        // time 0.
        if (id == null || id.length() == 0 || user == null || user.length() == 0) {
            return null;
        }

        // NotifTag takes the user before the id, the reverse of the order used in saveNotifTag.
        return new NotifTag(user, id, time);
    }


    public String getObnelorNumber() {
        SharedPreferences preferences = getPreferences();
        return preferences.getString("obnelorNumber", null);
    }

    public UserProfile getUserProfile() {
        SharedPreferences preferences = getPreferences();
        UserProfile profile = new UserProfile();
        profile.setUserId(preferences.getString("userId", null));
        profile.setUsername(preferences.getString("username", null));
        profile.setFullName(preferences.getString("full_name", null));
        profile.setEmail(preferences.getString("email", null));
        profile.setPhoneNumber(preferences.getString("phoneNumber", null));
        profile.setPhoto(preferences.getString("photo", null));
        // hasPassword and hasPin default to true when they were never stored.
        profile.setHasPassword(preferences.getBoolean("hasPassword", true));
        profile.setHasPin(preferences.getBoolean("hasPin", true));
        return profile;
    }


    public boolean isIntroShown() {
        return getPreferences().getBoolean("isIntroShown", false);
    }

    public boolean isLoggedIn() {
        // The same key in the plain file is what decides in migrateLegacySettings whether legacy
        // data is copied.
        return getPreferences().getBoolean("isLoggedIn", false);
    }

    public boolean isLoggedInObnelor() {
        return getPreferences().getBoolean("isLoggedInObnelor", false);
    }

    public boolean isLoggedInWithGoogle() {
        String loginUsing = getPreferences().getString("login_using", null);
        // Only the exact value "google" counts; a missing login method is null and gives false.
        return "google".equals(loginUsing);
    }

    public void clearSession() {
        // The intro flag is read before the clear so it can be written back. For example, if it is
        // true before the clear, afterwards the store holds only isIntroShown=true.
        boolean isIntroShown = isIntroShown();
        SharedPreferences preferences = getPreferences();
        // The clear is applied in its own edit before the flag is restored. Within a single
        // editor, clear is carried out before the puts anyway.
        preferences.edit().clear().apply();
        preferences.edit()
                .putBoolean("isIntroShown", isIntroShown)
                .apply();
    }

    public void setLoggedIn(Boolean isLoggedIn) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null argument fails when it is unboxed for putBoolean.
        editor.putBoolean("isLoggedIn", isLoggedIn);
        editor.apply();
    }


    public void setLoggedInObnelor(Boolean isLoggedInObnelor) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("isLoggedInObnelor", isLoggedInObnelor);
        editor.apply();
    }

    public void setOneSignalUser(String subscriptionId) {
        // Stores the push subscription id under last_one_signal_user.
        getPreferences().edit().putString("last_one_signal_user", subscriptionId).apply();
    }

    public void setLoginMethod(String value) {
        getPreferences().edit().putString("login_using", value).apply();
    }

    public void saveNotifTag(NotifTag tag) {
        // Writes the three keys that getLastNotifTag reads and that clearNotifTags removes.
        getPreferences().edit()
                .putString("last_notif_id_tag", tag.getId())
                .putString("last_notif_user_tag", tag.getUser())
                .putLong("last_notif_time_tag", tag.getTime())
                .apply();
    }
}
