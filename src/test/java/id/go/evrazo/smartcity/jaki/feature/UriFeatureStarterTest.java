/*
 * Runs deep links through a UriFeatureStarter built on the launched HomeActivity and names the
 * activity each link starts, signed out, signed in, and for links outside the routes. open empties
 * Robolectric's record of started activities before each link, so only the intent from that link
 * is read. isEnabled's answer separates a link that was handled without starting anything from one
 * that was refused. The route maps are LinkedHashMaps, so links run in the order written.
 */
package id.go.evrazo.smartcity.jaki.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.testing.Accounts;
import id.go.evrazo.smartcity.jaki.testing.UiDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every route of UriFeatureStarter, as the home screen runs it, to the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class UriFeatureStarterTest {

    /**
     * Package prefix shared by the expected class names; the transport screen lies outside it and
     * is written out in full.
     */
    private static final String J = "id.go.evrazo.smartcity.jaki.";

    /** Runs the link through the home screen's starter and names the activity that it starts, or null. */
    private static String open(HomeActivity home, String uri) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each call removes one recorded intent, so the loop ends once the record is empty, and
        // its body can stay empty.
        while (app.getNextStartedActivity() != null) {
            // forget what was started before
        }
        // isEnabled runs the route and returns whether the starter took the link. Idling the main
        // looper then runs anything the route posted before the record is read.
        boolean handled = new UriFeatureStarter(home).isEnabled(uri);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = app.getNextStartedActivity();
        // There are three outcomes: a class name, the handled marker when the link was taken but
        // nothing started, or null when it was refused. For example, confirm-logout gives the
        // marker and lowongan gives null.
        if (started == null) {
            return handled ? "(handled, nothing started)" : null;
        }
        return started.getComponent().getClassName();
    }

    private static void assertRoutes(HomeActivity home, Map<String, String> routes) {
        for (Map.Entry<String, String> route : routes.entrySet()) {
            // The link is the failure message, so a mismatch names the route that went wrong.
            assertEquals(route.getKey(), route.getValue(), open(home, route.getKey()));
        }
    }

    @Test
    public void routesOpenTheirScreens() {
        UiDriver ui = new UiDriver();
        HomeActivity home = (HomeActivity) ui.launch();
        Map<String, String> routes = new LinkedHashMap<>();
        routes.put("jaki:///feature/event", J + "event.EventMainActivity");
        routes.put("jaki:///feature/warta?filter=nearest", J + "event.EventListActivity");
        routes.put("jaki:///feature/event/car-free-day", J + "event.EventDetailActivity");
        routes.put("jaki:///feature/report", J + "laporan.renrevan.LaporanWargaActivity");
        routes.put("jaki:///feature/respons/R-77", J + "laporan.detailreport.DetailLaporanActivity");
        routes.put("jaki:///feature/report/feedback/R-77", J + "laporan.detailreport.DetailLaporanActivity");
        routes.put("jaki:///feature/report/mail-video", J + "mailvideo.MailVideoActivity");
        routes.put("jaki:///feature/pangan", J + "priceinfo.PriceInfoActivity");
        routes.put("jaki:///feature/pantau", J + "pantaubanjir.PantauBanjirMenuActivity");
        routes.put("jaki:///feature/ambulans", J + "velnolio.VelnoLioButtonActivity");
        routes.put("jaki:///feature/wifi", J + "cynero.FindWifiActivity");
        routes.put("jaki:///feature/pajak", J + "pajak.common.PajakActivity");
        routes.put("jaki:///feature/home?tab=home", J + "home.HomeActivity");
        routes.put("jaki:///feature/eregisfaskes", J + "eregisfaskes.RegistrasiFaskesActivity");
        // Both clm and petasib open the same web-view activity, so only the class name is
        // compared, not which page loads.
        routes.put("jaki:///feature/clm", J + "webviewapp.WebViewAppActivity");
        routes.put("jaki:///feature/petasib", J + "webviewapp.WebViewAppActivity");
        routes.put("jaki:///feature/verifikasi-ktp/081234567890", J + "verifyid.VerifikasiNotificationHandlerActivity");
        routes.put("jaki:///feature/transport", "id.go.evrazo.smartcity.transport.common.TransportMainActivity");
        routes.put("jaki:///feature/siaga", J + "jaksiaga.ContactListActivity");
        routes.put("jaki:///feature/ispu", J + "ispu.IspuActivity");
        routes.put("jaki:///feature/peta", J + "ixvevan.IxveVanCategoryActivity");
        routes.put("jaki:///feature/menu/list", J + "beranda.listmenu.BerandaListMenuActivity");
        routes.put("jaki:///feature/menu/search", J + "beranda.searchmenu.BerandaSearchMenuActivity");
        routes.put("jaki:///feature/about", J + "home.AboutActivity");
        routes.put("jaki:///feature/settings", J + "account.CommonSettingActivity");
        routes.put("jaki:///feature/profile/edit", J + "editprofile.EditProfileActivity");
        routes.put("jaki:///feature/profile/pin", J + "userpin.PinSettingActivity");
        routes.put("jaki:///feature/profile/pin/forgot", J + "userpin.ForgotPinActivity");
        routes.put("jaki:///feature/profile/pin/add", J + "userpin.NewPinActivity");
        routes.put("jaki:///feature/emisi", J + "jakemisi.JakEmisiActivity");
        routes.put("jaki:///feature/kependudukan", J + "jakkependudukan.JakGarderelDkiOnlyActivity");
        routes.put("jaki:///feature/dorrabex", J + "dorrabex.DorraBexMainActivity");
        // Signed out, these ask for the login first.
        routes.put("jaki:///feature/survei", J + "account.LoginOptionActivity");
        routes.put("jaki:///feature/renberel", J + "account.LoginOptionActivity");
        routes.put("jaki:///feature/digitalid", J + "account.LoginOptionActivity");
        routes.put("jaki:///feature/bantuan/sosial", J + "account.LoginOptionActivity");
        assertRoutes(home, routes);

        // The logout confirmation is a dialog over the current screen.
        assertEquals("(handled, nothing started)", open(home, "jaki:///feature/confirm-logout"));
        // The dialog is added by a fragment transaction; executing the pending ones makes it
        // findable by its tag right away.
        home.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("confirm_logout"));

        // The home screen adds this route for the account deletion's link.
        ui.start(UiDriver.view("jaki:///feature/account-deleted"));
        assertEquals(J + "account.DeleteAccountActivity", ui.current().getClass().getName());
    }

    @Test
    public void signedInRoutesOpenTheirScreens() {
        UiDriver ui = new UiDriver();
        ui.launch();
        Accounts.signIn(ui);
        HomeActivity home = (HomeActivity) ui.current();
        Map<String, String> routes = new LinkedHashMap<>();
        routes.put("jaki:///feature/report/new", J + "laporan.newreport.LaporanBaruActivity");
        routes.put("jaki:///feature/report/statistic", J + "statistic.ReportStatisticActivity");
        routes.put("jaki:///feature/verifikasi-ktp", J + "verifyid.VerifyIdMainActivity");
        routes.put("jaki:///feature/survei", J + "survey.SurveyActivity");
        routes.put("jaki:///feature/renberel", J + "gamifikasi.AchievementActivity");
        routes.put("jaki:///feature/digitalid", J + "digitalid.DigitalIdMenuActivity");
        // kesehatan and dtks both open the selector, with the help type taken from the third path
        // segment.
        routes.put("jaki:///feature/bantuan/kesehatan", J + "digitalid.BantuanSelectorActivity");
        routes.put("jaki:///feature/bantuan/dtks", J + "digitalid.BantuanSelectorActivity");
        // A help type that the route doesn't know opens nothing.
        routes.put("jaki:///feature/bantuan/lainnya", "(handled, nothing started)");
        assertRoutes(home, routes);
    }

    @Test
    public void linksOutsideTheRoutesOpenNothing() {
        UiDriver ui = new UiDriver();
        HomeActivity home = (HomeActivity) ui.launch();

        assertNull(open(home, "jaki:///feature/lowongan"));
        assertNull(open(home, "jaki:///news/pajak"));
        // The scheme is matched case-sensitively, so upper-case JAKI is refused like other paths
        // and web links.
        assertNull(open(home, "JAKI:///feature/pajak"));
        assertNull(open(home, "https://jaki.example/feature/pajak"));
        // Routes that need a third segment, or a known one, open nothing without it.
        assertEquals("(handled, nothing started)", open(home, "jaki:///feature/menu"));
        assertEquals("(handled, nothing started)", open(home, "jaki:///feature/menu/grid"));
        assertEquals("(handled, nothing started)", open(home, "jaki:///feature/profile/photo"));
        // Signed out, the statistics of the reports open nothing (no login prompt either).
        assertEquals("(handled, nothing started)", open(home, "jaki:///feature/report/statistic"));
        // A built-in name can't be taken by another handler.
        UriFeatureStarter starter = new UriFeatureStarter(home);
        // registerHandler returns false for a built-in name and true for a new one. Once
        // registered on this instance, lowongan, which was refused above, is taken.
        assertFalse(starter.registerHandler("about", link -> { }));
        assertTrue(starter.registerHandler("lowongan", link -> { }));
        assertTrue(starter.isEnabled("jaki:///feature/lowongan"));
    }
}
