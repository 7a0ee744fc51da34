/*
 * Keeps the signed-in session in one SharedPreferences store. The store holds the login and intro
 * flags, the token type with its access and refresh tokens, the profile fields, the login method,
 * the last saved OneSignal id, the last optional-update prompt time and the last notification tag.
 * Each getter reads the store that getSettings returns, and each saver writes through an editor
 * with apply(), which updates memory at once and disk in the background. An instance holds only
 * its Context, so separate instances see the same values through the store. logout wipes
 * everything except the intro flag, and clearData wipes that too.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.content.SharedPreferences;

import id.go.evrazo.smartcity.jaki.account.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.common.model.NotifTag;

public class SessionHandler {

    private static final String MY_PREFERENCES = "jaki";

    private static final String IS_LOGGED_IN = "isLoggedIn";
    private static final String IS_INTRO_SHOWN = "isIntroShown";

    private static final String LAST_ONE_SIGNAL_ID = "last_one_signal_user";

    private static final String ACCESS_TOKEN = "token";
    private static final String TOKEN_TYPE = "token_type";
    private static final String REFRESH_TOKEN = "refresh";

    private static final String USER_ID = "userId";
    private static final String USER_NAME = "username";
    private static final String EMAIL = "email";
    private static final String FULL_NAME = "full_name";
    private static final String PHOTO = "photo";
    private static final String COVER_PHOTO = "cover_photo";
    private static final String PHONE_NUMBER = "phoneNumber";
    private static final String HAS_PASSWORD = "hasPassword";

    private static final String LAST_OPTIONAL_UPDATE_SHOWN = "last_optional_update_prompt";

    private static final String LAST_NOTIF_ID_TAG = "last_notif_id_tag";
    private static final String LAST_NOTIF_USER_TAG = "last_notif_user_tag";
    private static final String LAST_NOTIF_TIME_TAG = "last_notif_time_tag";

    private static final String LOGIN_USING = "login_using";
    /**
     * Values meant for saveLoginUsing; isLoginUsingGoogle compares the stored value against
     * LOGIN_USING_GOOGLE.
     */
    public static final String LOGIN_USING_JAKI = "jaki";
    public static final String LOGIN_USING_GOOGLE = "google";

    private Context context;

    public SessionHandler(Context context) {
        this.context = context;
    }

    /**
     * Builds a new instance on each call rather than caching one; since all state is in the
     * preference store, two instances read and write the same values.
     */
    public static SessionHandler getInstance(Context context) {
        return new SessionHandler(context);
    }

    /**
     * Writes all eight profile fields in one editor batch, so they are applied together; by the
     * SharedPreferences contract, a null string from the profile removes that key.
     */
    public void saveUserProfile(UserProfile userProfile) {

        getSettings().edit().putString(USER_ID, userProfile.getUserId())
            .putString(FULL_NAME, userProfile.getFullName())
            .putString(USER_NAME, userProfile.getUsername())
            .putString(EMAIL, userProfile.getEmail())
            .putString(PHOTO, userProfile.getAvatarUrl())
            .putString(PHONE_NUMBER, userProfile.getPhone())
            .putBoolean(HAS_PASSWORD, userProfile.hasPassword())
            .putString(COVER_PHOTO, userProfile.getCoverUrl())
            .apply();
    }

    /**
     * Rebuilds a profile from the stored fields. Missing strings come back null, while hasPassword
     * defaults to true when never saved, so a profile read after logout reports a password.
     */
    public UserProfile getUserProfile() {

        SharedPreferences settings = getSettings();

        UserProfile userProfile = new UserProfile();
        userProfile.setUserId(settings.getString(USER_ID, null));
        userProfile.setUsername(settings.getString(USER_NAME, null));
        userProfile.setFullName(settings.getString(FULL_NAME, null));
        userProfile.setEmail(settings.getString(EMAIL, null));
        userProfile.setPhone(settings.getString(PHONE_NUMBER, null));
        userProfile.setAvatarUrl(settings.getString(PHOTO, null));
        userProfile.setHasPassword(settings.getBoolean(HAS_PASSWORD, true));
        userProfile.setCoverUrl(settings.getString(COVER_PHOTO, null));

        return userProfile;
    }

    /**
     * The boxed argument is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public void saveIsLoggedIn(Boolean isLoggedIn) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putBoolean(IS_LOGGED_IN, isLoggedIn);
        editor.apply();
    }

    /**
     * False until saveIsLoggedIn(true) has run, and false again after logout or clearData.
     */
    public boolean isLoggedIn() {
        return getSettings().getBoolean(IS_LOGGED_IN, false);
    }

    public void saveIsIntroShown(boolean isIntroShown) {
        SharedPreferences.Editor editor = getSettings().edit();
        editor.putBoolean(IS_INTRO_SHOWN, isIntroShown);
        editor.apply();
    }

    public boolean isIntroShown() {
        return getSettings().getBoolean(IS_INTRO_SHOWN, false);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Always returns a Token object, even with nothing saved; its three parts are then null, so
     * callers must check the parts rather than the object.
     */
    public Token getToken() {
        SharedPreferences settings = getSettings();

        Token token = new Token(
            settings.getString(TOKEN_TYPE, null),
            settings.getString(ACCESS_TOKEN, null),
            settings.getString(REFRESH_TOKEN, null)
        );
        return token;
    }

    public void saveToken(Token token) {
        getSettings().edit()
            .putString(TOKEN_TYPE, token.getTokenType())
            .putString(ACCESS_TOKEN, token.getAccessToken())
            .putString(REFRESH_TOKEN, token.getRefreshToken())
            .apply();
    }

    public void saveLoginUsing(String loginUsing) {
        getSettings().edit().putString(LOGIN_USING, loginUsing).apply();
    }

    public String getLoginUsing(String loginUsing) {
        SharedPreferences settings = getSettings();
        return settings.getString(LOGIN_USING, null);
    }

    /**
     * A missing value gives false, so only a stored LOGIN_USING_GOOGLE value counts.
     */
    public boolean isLoginUsingGoogle() {
        SharedPreferences settings = getSettings();
        String loginUsing = settings.getString(LOGIN_USING, null);
        return LOGIN_USING_GOOGLE.equals(loginUsing);
    }

    /**
     * Returns an empty string, not null, when nothing is stored, so callers can compare it with a
     * current id without a null check.
     */
    public String getLastSavedOneSignalId() {
        return getSettings().getString(LAST_ONE_SIGNAL_ID, "");
    }

    public void saveLastSavedOneSignalId(String id) {
        getSettings().edit().putString(LAST_ONE_SIGNAL_ID, id).apply();
    }

    /**
     * Returns the epoch-millisecond time that saveOptionalUpdateShown stored, or -1 when none was
     * saved or it was deleted.
     */
    public long getLastOptionalUpdateShown() {
        return getSettings().getLong(LAST_OPTIONAL_UPDATE_SHOWN, -1L);
    }

    public void saveOptionalUpdateShown() {
        getSettings().edit()
            .putLong(LAST_OPTIONAL_UPDATE_SHOWN, System.currentTimeMillis()).apply();
    }

    public void deleteOptionalUpdateShown() {
        getSettings().edit().remove(LAST_OPTIONAL_UPDATE_SHOWN).apply();
    }

    /**
     * A missing or empty notification id or user id means there is no tag, and null is returned.
     * The timestamp never decides this and defaults to 0. Example: id "42" with user "" gives
     * null.
     */
    public NotifTag getNotifTag() {
        SharedPreferences settings = getSettings();

        String notifId = settings.getString(LAST_NOTIF_ID_TAG, null);
        String userId = settings.getString(LAST_NOTIF_USER_TAG, null);
        long timestamp = settings.getLong(LAST_NOTIF_TIME_TAG, 0L);
        if ((notifId == null || notifId.length() == 0)
            || (userId == null || userId.length() == 0)) {
            return null;
        }
        return new NotifTag(userId, notifId, timestamp);
    }

    /**
     * Writes the three parts in one batch, so they are applied together.
     */
    public void saveNotifTag(NotifTag tag) {
        getSettings().edit()
            .putString(LAST_NOTIF_ID_TAG, tag.getNotifId())
            .putString(LAST_NOTIF_USER_TAG, tag.getUserId())
            .putLong(LAST_NOTIF_TIME_TAG, tag.getTimestamp())
            .apply();
    }

    /**
     * Removes only the three tag keys and leaves the session in place.
     */
    public void deleteNotifTag() {
        getSettings().edit()
            .remove(LAST_NOTIF_ID_TAG)
            .remove(LAST_NOTIF_USER_TAG)
            .remove(LAST_NOTIF_TIME_TAG)
            .apply();
    }


    public void clearData() {
        getSettings().edit().clear().apply();
    }

    /**
     * Reads the intro flag before clearing, because clear() drops it. The flag is then written
     * back in a second editor, so a logged-out user does not see the intro again.
     */
    public void logout() {
        boolean introShown = isIntroShown();
        SharedPreferences settings = getSettings();
        settings.edit().clear().apply();
        settings.edit()
            .putBoolean(IS_INTRO_SHOWN, introShown).apply();
    }

    private SharedPreferences getSettings() {
        // The session is kept in AppPreferences' store (whose migration reads MY_PREFERENCES).
        return account.storage.AppPreferences.create(context).getSharedPreferences();
    }

}
