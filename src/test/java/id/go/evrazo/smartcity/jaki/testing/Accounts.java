package id.go.evrazo.smartcity.jaki.testing;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import account.storage.AppPreferences;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import stub.StubServer;

/**
 * Gives a test a signed-in user: the user of the server stand-in's data (stubs/server/data/account.json)
 * signs in through the login screen, as a person does from the profile tab.
 */
public final class Accounts {

    public static final String USERNAME = "warga";
    public static final String PASSWORD = "rahasia123";

    private Accounts() {
    }

    /** Signs in from the home screen's profile tab; the login brings the app back to its home screen. */
    public static void signIn(UiDriver ui) {
        signIn(ui, USERNAME, PASSWORD);
    }

    /** Signs in another user of the stand-in's data the same way. */
    public static void signIn(UiDriver ui, String username, String password) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = ui.current();
        ui.start(HomeActivity.createHomeIntent(from != null ? from : app));
        ui.tap("Profil");
        ui.type("id/noteEdit", username);
        ui.type("id/nameEdit", password);
        ui.tap("id/titleView");
        if (!AppPreferences.create(app).isLoggedIn()) {
            throw new IllegalStateException("the sign-in failed: " + ui.texts());
        }
    }

    /** The stand-in's record of the user of that username, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(String username) {
        for (Object item : StubServer.start().collection("users")) {
            if (username.equals(((Map<String, Object>) item).get("username"))) {
                return (Map<String, Object>) item;
            }
        }
        return null;
    }
}
