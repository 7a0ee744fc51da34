package id.go.evrazo.smartcity.jaki.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The about screen from its route, and the priority update that the start shows before the home
 * when the remote settings announce a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndUpdateTest {

    @After
    public void clearSettings() {
        remoteSettings().edit().clear().commit();
    }

    private static android.content.SharedPreferences remoteSettings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    @Test
    public void aboutRouteShowsTheInstalledVersion() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(UiDriver.view("jaki:///feature/about"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof AboutActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("1.0.0"));
        ui.tap("Tutup");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
    }

    @Test
    public void newerAnnouncedVersionShowsThePriorityUpdate() {
        remoteSettings().edit().putString("priority_update", "{\"title\":\"Pembaruan penting\","
                + "\"message\":\"Versi ini tidak didukung lagi.\",\"url\":\"http://127.0.0.1:8765/unduh\","
                + "\"version\":\"1.2.0\"}").commit();
        UiDriver ui = new UiDriver();
        ui.launch();

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof PriorityUpdateActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Pembaruan penting"));
        assertTrue(ui.texts().toString(), ui.texts().contains("Versi ini tidak didukung lagi."));
        ui.tap("Perbarui");
        Intent out = ui.external.get(ui.external.size() - 1);
        assertEquals("http://127.0.0.1:8765/unduh", String.valueOf(out.getData()));
    }

    @Test
    public void announcedVersionNotNewerThanTheInstallGoesHome() {
        remoteSettings().edit().putString("priority_update", "{\"title\":\"Pembaruan penting\","
                + "\"url\":\"http://127.0.0.1:8765/unduh\",\"version\":\"1.0.0\"}").commit();
        UiDriver ui = new UiDriver();
        ui.launch();

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
    }
}
