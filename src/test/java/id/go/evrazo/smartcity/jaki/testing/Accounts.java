package id.go.evrazo.smartcity.jaki.testing;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import account.storage.AppPreferences;
import app.model.Token;
import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.UserProfile;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import stub.StubServer;

/**
 * Gives a test a signed-in user. The app's login calls a fixed outside address (network.ServiceFactory),
 * which stays as it is and which the server stand-in can't answer, so the session is kept the way the
 * login keeps it when it succeeds (LoginOptionViewModel: the token, the signed-in flag, the login method
 * and the profile), with a token that the stand-in knows.
 */
public final class Accounts {

    public static final String USERNAME = "warga";
    public static final String PASSWORD = "rahasia123";

    private Accounts() {
    }

    /**
     * Seeds the user "warga" (password "rahasia123") in the stub server, unless it is there, keeps its
     * session as a successful login does, and brings the app to its home screen, as the login returns
     * there.
     */
    public static void signIn(UiDriver ui) {
        Map<String, Object> user = seedUser(USERNAME, PASSWORD);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", "access-" + USERNAME);
        token.put("refresh_token", "refresh-" + USERNAME);
        token.put("user_id", user.get("id"));
        StubServer.start().collection("tokens").add(token);

        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AppPreferences.create(app);
        preferences.saveToken(new Token("bearer", "access-" + USERNAME, "refresh-" + USERNAME));
        preferences.setLoggedIn(Boolean.TRUE);
        preferences.setLoginMethod("jaki");
        Profile profile = new Profile();
        profile.setUserId((String) user.get("id"));
        profile.setUsername(USERNAME);
        profile.setFullname((String) user.get("fullname"));
        profile.setEmail((String) user.get("email"));
        profile.setPhone((String) user.get("phone"));
        preferences.saveUserProfile(UserProfile.fromProfile(profile));

        Activity from = ui.current();
        ui.start(HomeActivity.createHomeIntent(from != null ? from : app));
    }

    /** The seeded user's record in the stub server (the profile's JSON names, plus its password). */
    public static Map<String, Object> seedUser(String username, String password) {
        StubServer server = StubServer.start();
        for (Object item : server.collection("users")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> user = (Map<String, Object>) item;
            if (username.equals(user.get("username"))) {
                return user;
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "user-" + username);
        user.put("username", username);
        user.put("email", username + "@mail.example");
        user.put("fullname", "Warga Kota");
        user.put("phone", "081234567890");
        user.put("password", password);
        server.collection("users").add(user);
        return user;
    }
}
