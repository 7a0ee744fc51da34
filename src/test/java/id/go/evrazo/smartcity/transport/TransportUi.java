package id.go.evrazo.smartcity.transport;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

/**
 * What the transport tests share: the transport host's address is written in the code
 * (app.transport.api.ApiClient) and lies outside this machine, so each transport request ends in
 * the connection error that the screens show.
 */
final class TransportUi {

    static final String SERVER_ERROR = "Tidak dapat terhubung ke server";

    private TransportUi() {
    }

    /** Lets the app run until the current screen shows the connection error in its dialog of that tag. */
    static void awaitError(UiDriver ui, String dialogTag) {
        for (int i = 0; i < 40 && fragment(ui, dialogTag) == null; i++) {
            ui.settle();
        }
        assertTrue("no dialog " + dialogTag + " in " + ui.texts(), fragment(ui, dialogTag) != null);
        assertShown(ui, SERVER_ERROR);
    }

    static void assertShown(UiDriver ui, String text) {
        assertTrue(text + " not in " + ui.texts(), ui.texts().contains(text));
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
