package id.go.evrazo.smartcity.jaki.intro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The intro screens (a screen that no menu or route of this version opens): "next" walks the five
 * pages and becomes "finish" on the last, which closes them; "skip" closes them at once.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void nextWalksThePagesAndFinishOnTheLastClosesThem() {
        UiDriver ui = new UiDriver();
        ui.launch();
        ui.start(IntroJakiActivity.newIntent(ui.current()));
        assertTrue(ui.texts().toString(), ui.texts().contains("Ikuti berita dan acara di kota Anda"));

        for (int i = 0; i < 4; i++) {
            assertFalse(ui.texts().toString(), ui.texts().contains("Selesai"));
            ui.tap("Lanjut");
        }

        assertTrue(ui.texts().toString(), ui.texts().contains("Hubungi kontak darurat saat dibutuhkan"));
        ui.tap("Selesai");
        assertFalse(String.valueOf(ui.current()), ui.current() instanceof IntroJakiActivity);

        ui.start(IntroJakiActivity.newIntent(ui.current()));
        ui.tap("Lewati");
        assertFalse(String.valueOf(ui.current()), ui.current() instanceof IntroJakiActivity);
    }
}
