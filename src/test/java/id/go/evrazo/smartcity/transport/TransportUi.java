package id.go.evrazo.smartcity.transport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.robolectric.RuntimeEnvironment;

/** What the transport tests share: the transport menu from its route, and checks on the screen. */
final class TransportUi {

    /** The address that the phone's geocoder gives for the place that the location stand-in reports. */
    static final String ADDRESS_HERE = "Jl. Kenanga Raya (-6.17539, 106.82715), Kemuning, Jakarta Pusat 10110";

    private TransportUi() {
    }

    /**
     * The transport menu opened from its route on a phone of the start command's size (a list
     * shows the rows that its screen holds), the phone's location allowed to the app or not.
     */
    static UiDriver transportMenu(boolean locationAllowed) {
        RuntimeEnvironment.setQualifiers("+w411dp-h840dp-xhdpi");
        if (locationAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/transport"));
        return ui;
    }

    static void assertShown(UiDriver ui, String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in " + ui.texts(), ui.texts().contains(text));
        }
    }

    /** Whether the first text comes before the second on the screen. */
    static boolean before(UiDriver ui, String first, String second) {
        int at = ui.texts().indexOf(first);
        return at >= 0 && at < ui.texts().indexOf(second);
    }

    static <T extends Activity> T current(UiDriver ui, Class<T> type) {
        Activity activity = ui.current();
        assertTrue(String.valueOf(activity), type.isInstance(activity));
        return type.cast(activity);
    }

    static Fragment fragment(UiDriver ui, String tag) {
        return ((AppCompatActivity) ui.current()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types the text and presses the keyboard's search key, as a person does. */
    static void search(UiDriver ui, String field, String text) {
        ui.type(field, text);
        ui.key(field);
    }
}
