/*
 * Checks the notification extension that the app's manifest metadata names, built by reflection
 * and fed events that are dynamic proxies, so no OneSignal runtime is needed. The test sends
 * pushes in order: one with nobody signed in, then after sign-in one for another user and one for
 * the signed-in user. receive reports whether the extension called preventDefault. The app's
 * stored preferences and a badge receiver registered by the test carry the effects that the checks
 * read afterwards.
 */
package id.go.evrazo.smartcity.jaki.pushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.onesignal.notifications.IDisplayableMutableNotification;
import com.onesignal.notifications.INotificationReceivedEvent;
import com.onesignal.notifications.INotificationServiceExtension;

import account.storage.AppPreferences;
import app.notification.NotifBadgeReceiver;

import id.go.evrazo.smartcity.jaki.common.model.NotifTag;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The notification service extension that the manifest names to OneSignal: a push whose
 * receiver_id is another user's, or that is targeted while nobody is signed in, is not shown; one
 * for the signed-in user is shown, tagged as unread and refreshes the badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceExtensionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onlyPushesForTheSignedInUserAreShownAndTagged() throws Exception {
        UiDriver ui = new UiDriver();
        // The app is launched with nobody signed in, so the first push below is judged against a
        // signed-out session.
        ui.launch();
        // Loading the class by the manifest's name means the test exercises whatever class the app
        // actually declares.
        INotificationServiceExtension extension = extensionFromManifest();

        // True means suppressed: even the user's own receiver_id is not shown while no session
        // exists.
        assertTrue(receive(extension, new JSONObject().put("receiver_id", "user-warga")));

        Accounts.signIn(ui);
        AtomicBoolean refreshed = new AtomicBoolean();
        // Registered before the pushes so that the refresh caused by the shown push reaches the
        // callback, which only flips a flag.
        NotifBadgeReceiver badge = new NotifBadgeReceiver(app);
        badge.register(() -> refreshed.set(true));

        assertTrue(receive(extension, new JSONObject().put("receiver_id", "someone-else").put("notification_id", "n1")));
        // No tag is stored for the other user's push; null holds because nothing earlier in this
        // test saved one.
        assertNull(AppPreferences.create(app).getLastNotifTag());

        assertFalse(receive(extension, new JSONObject().put("receiver_id", "user-warga").put("notification_id", "n2")));
        // Idling the main looper lets work queued during the call, such as the badge broadcast's
        // delivery, run before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        NotifTag tag = AppPreferences.create(app).getLastNotifTag();
        assertEquals("user-warga", tag.getUserId());
        assertEquals("n2", tag.getId());
        assertTrue(refreshed.get());
        // Unregistering keeps the receiver from outliving this test.
        badge.unregister();
    }

    private INotificationServiceExtension extensionFromManifest() throws Exception {
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        // A missing key gives a null name here, and Class.forName then throws, failing the test.
        String name = info.metaData.getString("com.onesignal.NotificationServiceExtension");
        // The named class must have a no-argument constructor.
        return (INotificationServiceExtension) Class.forName(name).getDeclaredConstructor().newInstance();
    }

    /** Hands the push to the extension; true when the extension kept it from being shown. */
    private boolean receive(INotificationServiceExtension extension, JSONObject additionalData) {
        AtomicBoolean prevented = new AtomicBoolean();
        // This notification answers only getAdditionalData; every other method returns null.
        IDisplayableMutableNotification notification = (IDisplayableMutableNotification) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IDisplayableMutableNotification.class},
                (proxy, method, args) -> method.getName().equals("getAdditionalData") ? additionalData : null);
        // The event hands out the application as context and the notification above, and records a
        // preventDefault call in the flag.
        INotificationReceivedEvent event = (INotificationReceivedEvent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{INotificationReceivedEvent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext":
                            return app;
                        case "getNotification":
                            return notification;
                        case "preventDefault":
                            prevented.set(true);
                            return null;
                        default:
                            return null;
                    }
                });
        extension.onNotificationReceived(event);
        // The flag is read right after the call returns, so only a preventDefault made
        // synchronously inside onNotificationReceived counts.
        return prevented.get();
    }
}
