package id.go.evrazo.smartcity.jaki.gamifikasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;

/**
 * A finished badge's share sheet (ShareBottomSheetFragment over AchievementTakenActivity): its
 * three options show their words, and each hands the badge's picture on or saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeShareTest {

    private UiDriver ui;

    @Before
    public void openTheFinishedBadge() {
        StubServer.start().reset();
        ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/renberel"));
        ui.tap("Warga Baru");
        ui.tap("Lihat lencana");
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof AchievementTakenActivity);
    }

    @Test
    public void theSheetSharesToWhatsAppAndStoriesAndClosesAfterEach() {
        ui.tap("Bagikan lencana");
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Simpan gambar lencana", "Bagikan ke Instagram Stories", "Bagikan ke WhatsApp")));

        ui.tap("Bagikan ke WhatsApp");
        assertEquals(Intent.ACTION_SEND, ui.external.get(ui.external.size() - 1).getAction());
        assertEquals("com.whatsapp", ui.external.get(ui.external.size() - 1).getPackage());
        assertEquals("image/*", ui.external.get(ui.external.size() - 1).getType());
        assertFalse(ui.texts().toString(), ui.texts().contains("Bagikan ke WhatsApp"));

        ui.tap("Bagikan lencana");
        ui.tap("Bagikan ke Instagram Stories");
        assertEquals("com.instagram.share.ADD_TO_STORY", ui.external.get(ui.external.size() - 1).getAction());
    }

    @Test
    public void theSheetSavesThePictureOrClosesWithoutSharing() {
        ui.tap("Bagikan lencana");
        ui.tap("Simpan gambar lencana");
        assertEquals("Renberel berhasil disimpan.", ui.toast());

        int shared = ui.external.size();
        ui.tap("Bagikan lencana");
        ui.tap("Tutup");
        assertFalse(ui.texts().toString(), ui.texts().contains("Simpan gambar lencana"));
        assertEquals(shared, ui.external.size());
    }
}
