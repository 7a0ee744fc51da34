package id.go.evrazo.smartcity.jaki.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update check of every start of home, against the stand-in's latest version (the system
 * property stub.latest_version, by default the installed version).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String NOTES = "Versi baru JAKI sudah tersedia: beranda lebih cepat dibuka, "
            + "status laporan warga lebih jelas, dan berbagai perbaikan kecil.";

    @After
    public void clearLatestVersion() {
        System.clearProperty("stub.latest_version");
    }

    @Test
    public void newerLatestVersionShowsTheUpdateDialogWithItsNotes() {
        System.setProperty("stub.latest_version", "1.1.0");
        UiDriver ui = new UiDriver();
        ui.launch();

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        assertTrue(ui.texts().toString(), ui.texts().containsAll(List.of("Pembaruan tersedia", NOTES, "Nanti")));
        ui.tap("Perbarui");
        Intent out = ui.external.get(ui.external.size() - 1);
        assertEquals("https://play.google.com/store/apps/details?id=id.go.evrazo.smartcity.jaki", String.valueOf(out.getData()));
    }

    @Test
    public void installedVersionAsTheLatestShowsNoUpdate() {
        UiDriver ui = new UiDriver();
        ui.launch();

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof HomeActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Pajak Daerah"));
        assertFalse(ui.texts().toString(), ui.texts().contains("Pembaruan tersedia"));
    }
}
