package id.go.evrazo.smartcity.jaki.gamifikasi;

import static org.junit.Assert.assertTrue;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.StubServer;

/**
 * Achievements: the "renberel" route opens them for a signed-in user only, answered from the
 * stand-in's achievements.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    @Before
    public void freshData() {
        StubServer.start().reset();
    }

    @Test
    public void theRouteAsksForSignInThenShowsTheBadgesOfEachKind() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/renberel"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/renberel"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof AchievementActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("1 lencana tersedia") && texts.contains("Penjelajah Kota"));
        assertTrue(texts.toString(), texts.contains("1 lencana selesai") && texts.contains("Warga Baru"));
        assertTrue(texts.toString(), texts.contains("2 lencana sedang dikerjakan") && texts.contains("Pelapor Peduli"));
    }

    @Test
    public void aBadgeWhoseMissionsAreDoneIsTakenAndCountsAsCompleted() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/renberel"));

        ui.tap("Lihat lencana dikerjakan");
        assertTrue(ui.texts().toString(), ui.texts().contains("Peduli Udara") && ui.texts().contains("100%"));
        ui.tap("Peduli Udara");
        assertTrue(ui.texts().toString(), ui.texts().contains("Semua misi selesai"));
        ui.tap("Ambil lencana");

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof AchievementTakenActivity);
        assertTrue(ui.texts().toString(), ui.texts().contains("Peduli Udara"));
        ui.start(UiDriver.view("jaki:///feature/renberel"));
        assertTrue(ui.texts().toString(), ui.texts().contains("2 lencana selesai"));
    }

    @Test
    public void anAvailableBadgeIsTakenAndItsMissionsStart() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/renberel"));

        ui.tap("Lihat lencana tersedia");
        ui.tap("Penjelajah Kota");
        ui.tap("Ambil lencana");

        assertTrue(ui.texts().toString(), ui.texts().contains("0 dari 1 misi selesai") && ui.texts().contains("Pilih halte"));
        ui.start(UiDriver.view("jaki:///feature/renberel"));
        assertTrue(ui.texts().toString(), ui.texts().contains("0 lencana tersedia") && ui.texts().contains("3 lencana sedang dikerjakan"));
    }
}
