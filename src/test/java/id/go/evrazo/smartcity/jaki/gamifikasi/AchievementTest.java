package id.go.evrazo.smartcity.jaki.gamifikasi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.Badge;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Achievements: the "renberel" route opens them for a signed-in user only. Their service is an
 * outside address written in the code (app.api4.ApiClientFactory), so each screen shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    private static final String NO_SERVER = "Tidak dapat terhubung ke server";

    @Test
    public void theRouteAsksForSignInThenOpensTheAchievementsWhichShowTheServiceError() {
        UiDriver ui = new UiDriver();
        ui.launch();

        ui.start(UiDriver.view("jaki:///feature/renberel"));
        assertTrue(String.valueOf(ui.current()), ui.current() instanceof LoginOptionActivity);

        Accounts.signIn(ui);
        ui.start(UiDriver.view("jaki:///feature/renberel"));

        assertTrue(String.valueOf(ui.current()), ui.current() instanceof AchievementActivity);
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains(NO_SERVER));
        // The overview stays on its loading page when the summary fails.
        assertTrue(texts.toString(), texts.contains("Memuat…"));
    }

    @Test
    public void theBadgeListsAndEachKindOfDetailOpenAndShowTheServiceError() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);

        ui.start(AchievementListActivity.createIntent(ui.current(), "my_badge"));
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Lencana Saya"));
        assertTrue(texts.toString(), texts.contains("Selesai") && texts.contains("Dikerjakan") && texts.contains("Tersedia"));

        for (String type : new String[]{Badge.AVAILABLE, Badge.COMPLETED, Badge.PROGRESS}) {
            AchievementDetailParam param = new AchievementDetailParam();
            param.setBadgeType(type);
            param.setUserBadgeId("badge-1");
            ui.start(AchievementDetailActivity.createIntent(ui.current(), param));
            assertTrue(type + " " + ui.texts(), ui.texts().contains(NO_SERVER));
        }
    }

    @Test
    public void theTakenScreenShowsTheBadgeItIsGiven() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Intent intent = AchievementTakenActivity.createIntent(ui.current());
        intent.putExtra("arg_bridge", "taken");
        intent.putExtra("name_badge", "Warga Peduli");
        intent.putExtra("logo_badge", "http://127.0.0.1:8765/pages/badge.png");

        ui.start(intent);

        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.contains("Selamat!"));
        assertTrue(texts.toString(), texts.contains("Warga Peduli"));
    }
}
